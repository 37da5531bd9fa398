// Stand-in for the unserved umeng social library: dialog helpers.
package com.umeng.socialize.utils;

import android.app.Dialog;

/** Shows or dismisses a dialog only when that changes something. */
public class SocializeUtils {

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
