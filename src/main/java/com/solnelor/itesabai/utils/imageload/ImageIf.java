/*
 * Declares one image-loading call in three overloads, each taking a Context, a target ImageView
 * and a URL string, with one or two extra int arguments in the longer forms.
 */
package com.solnelor.itesabai.utils.imageload;

import android.content.Context;
import android.widget.ImageView;

public interface ImageIf {

    // 默认加载
    public void loadImageDefault(Context mContext, ImageView view, String url);

    public void loadImageDefault(Context mContext, ImageView view, String url, int loadingRes);

    public void loadImageDefault(Context mContext, ImageView view, String url, int loadingRes, int errorRes);
}
