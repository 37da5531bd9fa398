// Stand-in for the unserved youth banner library: the page image loader the app subclasses.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Creates a banner page's ImageView and draws one image (the path from setImages) into it. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
