package com.solnelor.itesabai.solnelor.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Head picture cropping: one fixed file in external storage holds the camera shot and the crop
 * result, and the platform crop screen answers with request code 1000.
 */
public class TailorTukuUtils {

    public static File getPicFile() {
        return new File(Environment.getExternalStorageDirectory(), "itesabai_head.jpg");
    }

    /**
     * Crops to an aspect of 1:1 and an output of width x height pixels into getPicFile().
     */
    public static void tailorTuku(Activity activity, Uri uri, int width, int height) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getPicFile()));
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, 1000);
    }
}
