/*
 * Base for portrait activities with no title bar. onCreate applies the stored language to the
 * resources before the superclass runs, then sets the content view from the subclass's AhView
 * layout id through InjectHelper, binds views with ButterKnife, and on Lollipop and later colours
 * the status bar. The static context field holds whichever activity of this type ran onCreate
 * last, and the static toast and requestNullData helpers act on that activity rather than on the
 * caller. If InjectHelper throws, the exception is only printed and ButterKnife still runs.
 */
package com.solnelor.itesabai.solnelor.baseactivity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.solnelor.tools.AhTost;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.Locale;

public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * Reassigned to this in every onCreate, so it points at the most recently created subclass
     * instance.
     */
    private static Activity context;
    private static long toastNextTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the chosen locale is already in the resources when the
        // activity starts loading strings and layouts.
        switchLanguage(this);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why it precedes the
        // injection step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        try {

            setContentView(InjectHelper.injectObject(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after setContentView because ButterKnife looks the annotated ids up in the content
        // just set.
        ButterKnife.inject(this);
        try {
            // setStatusBarColor only exists from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // needed for that colour to be drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.title_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 通过颜色值设置状态栏的颜色
     */
    public void setStatusBarTintResource(int colorId) {

        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices skip tinting entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(colorId);


        }
    }

    /**
     * Sets or clears only the translucent-status bit and leaves the other flags alone; the edited
     * attributes take effect only once they are passed back through setAttributes.
     */
    private void setTranslucentStatus(boolean on) {

        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public static void toast(String toast) {
        // Uses the static context, so the toast is attached to the last created activity, not
        // necessarily the visible one.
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

    /**
     * Maps the stored language code to a locale. An empty or null code counts as "0" (simplified
     * Chinese), "1" is US English, "2" is Lao for Laos, and any other code keeps the JVM default
     * locale. Every branch writes the locale into the shared Configuration and applies it with
     * updateConfiguration.
     */
    public void switchLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        String language = UserInfoUtils.getMutlLanguge(context);
        if (TextUtils.isEmpty(language))
            language = "0";
        switch (language) {
            case "0":
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                resources.updateConfiguration(configuration, dm);
                break;
            case "1":
                configuration.locale = Locale.US;
                resources.updateConfiguration(configuration, dm);
                break;
            case "2":
                Locale locale = new Locale("lo", "LA", "");
                // Only this branch changes the JVM default, so after a "2" choice an unknown code
                // in the default branch also resolves to Lao.
                Locale.setDefault(locale);
                configuration.locale = locale;
                resources.updateConfiguration(configuration, dm);
                break;
            default:
                configuration.locale = Locale.getDefault();
                resources.updateConfiguration(configuration, dm);
                break;
        }

    }
}
