package com.solnelor.itesabai.solnelor.baseactivity;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity's window. Only API 21 and later can set that colour; on
 * older platforms it does nothing.
 */
public class SystemBarTintManager {
    private final Activity mActivity;
    private boolean mEnabled;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setStatusBarTintColor(int color) {
        if (mEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().setStatusBarColor(color);
        }
    }
}
