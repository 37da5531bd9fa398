// Stand-in for the unserved umeng social library: the WeChat callback activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** Plain Activity. */
public class WXCallbackActivity extends Activity {
}
