package com.solnelor.itesabai.solnelor.tools;

import android.util.Log;

/**
 * Error-level log lines under one tag.
 */
public class AhLog {

    public static void e(String msg) {
        Log.e("AhLog", msg);
    }
}
