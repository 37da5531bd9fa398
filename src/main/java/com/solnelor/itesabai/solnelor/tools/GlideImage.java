package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnelor.itesabai.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: the banner's paths are String URLs, loaded with Glide.
 */
public class GlideImage extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((String) path).error(R.mipmap.default_img).into(imageView);
    }
}
