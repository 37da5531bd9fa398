// Stand-in for the unserved umeng social library: third-party sign-in without network. Stand-in
// accounts come from system properties "umeng.account.<PLATFORM>" holding key=value pairs joined by
// '&' (e.g. umeng.account.WEIXIN=openid=o1&name=Ann&iconurl=/a.png&gender=男).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sign-in entry point: a platform counts as installed when a stand-in account is set for it. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return account(platform) != null;
    }

    /** Reports onStart, then onComplete with the account's pairs, posted to the main thread. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> map = new LinkedHashMap<String, String>();
        for (String pair : account(platform).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 0, map);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    private static String account(SHARE_MEDIA platform) {
        return System.getProperty("umeng.account." + platform.name());
    }
}
