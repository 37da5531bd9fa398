/*
 * Starts a web-link share through the com.umeng.socialize ShareAction and shows a toast for each
 * share callback. initShare returns one lazily created instance. Both public methods funnel into
 * the private showShare, which remembers the activity in mActivity, builds a UMWeb with title,
 * description and thumbnail, and fires share() at once. The shared shareListener reads mActivity
 * for its toasts, so messages appear on the activity passed to the latest share call.
 */
package com.solnelor.itesabai.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.solnelor.itesabai.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    public String TAG = "ShareUtils";

    /**
     * Single instance created on the first initShare call and reused after that.
     */
    private static ShareUtils shareUtils;
    private ShareAction mShareAction;
    private Activity mActivity;

    private ShareUtils() {
    }

    public static ShareUtils initShare() {
        if (shareUtils == null)
            shareUtils = new ShareUtils();

        return shareUtils;
    }

    /**
     * 不带平台分享
     *
     * @param activity Activity
     * @param desc     分享描述
     * @param title    分享标题
     * @return ShareAction
     */
    public ShareAction showShare(Activity activity, String desc, String title) {
        // Passes null for platform, URL and logo, so the thumbnail falls back to the app logo.
        return showShare(activity, null, null, desc, title, null);
    }

    /**
     * 带平台分享
     *
     * @param activity Activity
     * @param type     分享平台
     * @param desc     分享描述
     * @param title    分享标题
     * @param url      分享地址
     * @param logo     分享图标
     * @return ShareAction
     */
    public ShareAction showShareLogo(Activity activity, SHARE_MEDIA type, String desc, String title, String url, String logo) {
        // Reorders the arguments: url comes before desc and title in the private method's
        // signature.
        return showShare(activity, type, url, desc, title, logo);
    }


    /**
     * 分享
     *
     * @param activity   Activity
     * @param type       分享平台
     * @param shareUrl   分享地址
     * @param shareDesc  分享描述
     * @param shareTitle 分享标题
     * @param thumb_img  分享图标
     * @return ShareAction
     */
    private ShareAction showShare(Activity activity, SHARE_MEDIA type, String shareUrl, String shareDesc, String shareTitle, String thumb_img) {
        // Must be set before share() runs, since the callbacks below use it as the toast context.
        mActivity = activity;

        ShareAction mShareAction = new ShareAction(activity);
        //创建图片对象
        UMImage umImage = null;
        // TextUtils.isEmpty is true for both null and "", so either one selects R.mipmap.logo.
        if (!TextUtils.isEmpty(thumb_img)) {
            umImage = new UMImage(activity, thumb_img);
        } else {
            umImage = new UMImage(activity, R.mipmap.logo);
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(umImage);  //缩略图
        web.setDescription(shareDesc);  //描述信息
        web.setTitle(shareTitle);  //标题

        mShareAction.withMedia(web);
        // type is null when the call comes through showShare(activity, desc, title).
        mShareAction.setPlatform(type);
        mShareAction.setCallback(shareListener);
        mShareAction.share();
        return mShareAction;
    }


    //分享回调类
    public UMShareListener shareListener = new UMShareListener() {
        // Each callback shows one string resource as a long toast on mActivity; onError also logs
        // the throwable's message when there is one.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity, R.string.share_start, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity, R.string.share_su, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mActivity, R.string.share_fa, Toast.LENGTH_LONG).show();
            if (throwable != null) {
                Log.d("share error", "throw:" + throwable.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity, R.string.share_cancel, Toast.LENGTH_LONG).show();
        }
    };
}
