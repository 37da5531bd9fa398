package com.solnelor.itesabai.utils;

import android.content.Context;

/**
 * Screen size.
 */
public class HHScreenUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
