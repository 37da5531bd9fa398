package com.solnelor.itesabai.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Small helpers for picture upload and bottom dialogs.
 */
public class AhUtils {

    /**
     * The file's bytes as Base64 without line breaks; "" when the file cannot be read.
     */
    public static String encode(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            in.readFully(bytes);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Makes the dialog's window as wide as the screen and puts it at the bottom.
     */
    public static void setDialog(Dialog dialog, Activity activity) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Measures the view at its wrapped size and returns it, so getMeasuredHeight() can be read.
     */
    public static View getViewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view;
    }
}
