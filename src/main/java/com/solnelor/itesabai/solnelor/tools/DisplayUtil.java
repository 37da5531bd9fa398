package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DisplayUtil {

    /**
     * Converts pixels to sp with the screen's font scale, rounded to the nearest whole sp.
     */
    public static int px_sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
