/*
 * Compat counterpart of BaseActivity. onCreate locks portrait, records this activity in the static
 * context, sets the layout from its AhView annotation through InjectHelper and binds views with
 * ButterKnife. It does no language switch, removes no title and sets no status-bar colour. The
 * static toast and requestNullData helpers act on the last created instance.
 */
package com.solnelor.itesabai.solnelor.baseactivity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.solnelor.itesabai.solnelor.tools.AhTost;
import com.zhy.autolayout.AutoCompatLayoutActivity;

public abstract class BaseCompatActivity extends AutoCompatLayoutActivity {
    private static Activity context;


    private static long toastNextTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        try {

            // A missing AhView annotation is printed and skipped, leaving the activity with no
            // content view set here.
            setContentView(InjectHelper.injectObject(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ButterKnife.inject(this);

    }


    /**
     * 通过颜色值设置状态栏的颜色
     */
    public void setStatusBarTintResource(int colorId) {

        // Unlike BaseActivity, the window is not made translucent before the tint manager is
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            SystemBarTintManager tintManager = new SystemBarTintManager(this);

            tintManager.setStatusBarTintEnabled(true);

            tintManager.setStatusBarTintColor(colorId);

        }
    }


    public static void toast(String toast) {
        AhTost.toast(context, toast);
    }


    public static void snackBarToast(View layout, String toast) {
        AhTost.snackBar(layout, toast);
    }


    public static void log(String toast) {
        Log.i("TAG", toast);

    }

    public static void requestNullData(View view) {
        requestNullData(context, view);
    }

    public static void requestNullData(final Activity activity, View view) {
    }


}
