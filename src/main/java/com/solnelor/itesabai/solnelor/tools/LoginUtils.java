package com.solnelor.itesabai.solnelor.tools;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Watches the login fields. After every edit it shows the field's icon while the field holds text
 * and reports whether the input is acceptable: a phone number matching the login screen's rules,
 * or a non-empty password. The background views are not changed.
 */
public class LoginUtils {

    /**
     * Receives the phone check.
     */
    public interface EditPhoneListener {
        void isPhoneRight(boolean b);
    }

    /**
     * Receives the password check.
     */
    public interface EditPasswordListener {
        void isPasswordRight(boolean b);
    }

    public LoginUtils(Activity activity) {
    }

    /**
     * A tap on the cancel icon clears the phone field.
     */
    public void setPhoneListener(final EditText phoneEdt, final ImageView cancel, View bg,
                                 final EditPhoneListener listener) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdt.setText("");
            }
        });
        phoneEdt.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                cancel.setVisibility(phone.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                listener.isPhoneRight(isPhone(phone));
            }
        });
    }

    public void setPasswordListener(EditText passEdt, View bg, final ImageView look,
                                    final EditPasswordListener listener) {
        passEdt.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean filled = !TextUtils.isEmpty(s);
                look.setVisibility(filled ? View.VISIBLE : View.INVISIBLE);
                listener.isPasswordRight(filled);
            }
        });
    }

    /**
     * The three phone patterns of the login screen: 20x plus 7 digits, 020x plus 7 digits, or a
     * mainland mobile number (13x, 15x, 17x, 18x plus 8 digits).
     */
    private static boolean isPhone(String phone) {
        return phone.matches("^((20[0-9]))\\d{7}$")
                || phone.matches("^((020[0-9]))\\d{7}$")
                || phone.matches("^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$");
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
