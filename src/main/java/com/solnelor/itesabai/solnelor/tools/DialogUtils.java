package com.solnelor.itesabai.solnelor.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A two-button confirm dialog that shows as soon as it is constructed. The left button is the
 * negative one, the right button the positive one.
 */
public abstract class DialogUtils {

    public DialogUtils(Context context, String title, String msg, String left, String right) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doClickLeft();
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doClickRight();
                    }
                })
                .show();
    }

    public abstract void doClickLeft();

    public abstract void doClickRight();
}
