// Stand-in for the unserved umeng social library: a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

/** Share thumbnail: an image URL or a drawable resource id. */
public class UMImage {

    private final Object mImage;

    public UMImage(Context context, String url) {
        mImage = url;
    }

    public UMImage(Context context, int resId) {
        mImage = resId;
    }
}
