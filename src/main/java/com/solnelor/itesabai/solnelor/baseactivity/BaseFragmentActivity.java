package com.solnelor.itesabai.solnelor.baseactivity;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.solnelor.itesabai.solnelor.tools.AhTost;

/**
 * Base of the app's fragments, a support Fragment despite its name. It offers a toast and tints the
 * host activity's status bar.
 */
public class BaseFragmentActivity extends Fragment {

    public BaseFragmentActivity() {
    }

    public void toast(String toast) {
        AhTost.toast(getActivity(), toast);
    }

    /**
     * Takes a colour resource id, such as R.color.tou, and tints the status bar with that colour.
     */
    public void setStatusBarTintResource(int colorId) {
        SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(ContextCompat.getColor(getActivity(), colorId));
    }
}
