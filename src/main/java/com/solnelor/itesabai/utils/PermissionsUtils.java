package com.solnelor.itesabai.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission check for one activity.
 */
public class PermissionsUtils {

    private final Activity mActivity;

    public PermissionsUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Requests the permissions that are not yet granted and returns true; returns false when all
     * are granted already.
     */
    public boolean getPermissionLisr(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[missing.size()]), 100);
        return true;
    }
}
