// Stand-in for the unserved umeng social library: the sign-in and share platforms.
package com.umeng.socialize.bean;

/** Sign-in and share platforms. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    FACEBOOK
}
