package com.solnelor.itesabai.utils;

import android.content.Context;

/**
 * Density conversion.
 */
public class HHDensityUtils {

    /**
     * Converts dip to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
