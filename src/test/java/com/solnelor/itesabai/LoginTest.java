/*
 * Tests the account screens reached from the me tab: password login with its local checks and
 * server errors, the two social sign-ins, registration and password reset. openLogin launches the
 * app and opens LogActivity, storing the main screen so that user() can read the saved account
 * from the "user_info" preferences. meShows waits for the login screen to finish and then checks
 * that the me tab shows the signed-in user. The system properties set by the social sign-in tests
 * supply the account details and are cleared after each test.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelor.itesabai.me.activity.AuthenticationActivity2;
import com.solnelor.itesabai.solnelor.activity.ForgetActivity;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.activity.RegiesActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * LogActivity (phone or e-mail with password, WeChat and Facebook through the
 * sign-in stand-in), RegiesActivity and ForgetActivity, reached from the me tab.
 */
public class LoginTest extends AppTestBase {

    /**
     * Clearing both properties after each test means that later tests start with neither social
     * account available.
     */
    @After
    public void noAccounts() {
        System.clearProperty("umeng.account.WEIXIN");
        System.clearProperty("umeng.account.FACEBOOK");
    }

    /**
     * Set by openLogin or logIn; user() reads preferences through it, so one of them must run
     * first.
     */
    private MainActivity main;

    /** Opens LogActivity from the me tab of a fresh launch. */
    private LogActivity openLogin() throws Exception {
        main = launch();
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_log);
        return next(main, LogActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Back on the me tab after log's finish(): waits until it shows the name from /user/getInfo. */
    private void meShows(Activity log, String name, String phone) throws Exception {
        // Finishing the login screen is the sign of success; only after that does the me tab load
        // the profile.
        waitUntil(log::isFinishing);
        MainActivity main = backToMain();
        waitUntil(() -> text(main, R.id.m_me_name).equals(name));
        assertEquals(phone, text(main, R.id.m_me_phoe));
        assertEquals(View.VISIBLE, main.findViewById(R.id.m_me_lin2).getVisibility());
        // After login the logged-in block replaces the logged-out one.
        assertEquals(View.GONE, main.findViewById(R.id.m_me_lin1).getVisibility());
    }

    private SharedPreferences user() {
        return main.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        main = logIn();
        // A phone login stores the server's user id, here "1", together with a non-empty token.
        assertEquals("1", user().getString("id", ""));
        assertFalse(user().getString("token", "").isEmpty());
        waitUntil(() -> text(main, R.id.m_me_name).equals("Zhang San"));
        assertEquals(PHONE, text(main, R.id.m_me_phoe));
    }

    @Test
    public void loginFormChecksAndServerMessages() throws Exception {
        LogActivity log = openLogin();
        // Field checks run in order before any request: first the empty account field, then the
        // empty password.
        tap(log, R.id.act_log);
        assertEquals("Please enter your phone number", toast());
        type(log, R.id.m_phone_edt, "friend@example.com");
        tap(log, R.id.act_log);
        assertEquals("Please enter your password", toast());

        EditText password = log.findViewById(R.id.m_pass_edt);
        // Each tap on this button toggles the password field between visible and hidden input
        // types.
        tap(log, R.id.m_pass_cancle);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        tap(log, R.id.m_pass_cancle);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        type(log, R.id.m_pass_edt, PASSWORD);
        tap(log, R.id.act_log);
        // Both failures come back as server messages; neither closes the screen or stores an id.
        waitUntil(() -> "Wrong password".equals(toast()));
        type(log, R.id.m_phone_edt, "nobody@example.com");
        tap(log, R.id.act_log);
        waitUntil(() -> "No account with this phone number or e-mail".equals(toast()));
        assertFalse(log.isFinishing());
        assertEquals("", user().getString("id", ""));

        type(log, R.id.m_phone_edt, "friend@example.com");
        type(log, R.id.m_pass_edt, "654321");
        tap(log, R.id.act_log);
        // The correct pair logs in as account id 2.
        meShows(log, "Li Si", "13900000000");
        assertEquals("2", user().getString("id", ""));
    }

    @Test
    public void weChatSignIn() throws Exception {
        LogActivity log = openLogin();
        tap(log, R.id.et_log_wx);
        // With no account property set, the sign-in is refused before anything is sent.
        assertEquals("Please install WeChat first", toast());
        System.setProperty("umeng.account.WEIXIN", "openid=wx-42&access_token=at-9&name=Wang Wu&iconurl=http://img.example/w.png&gender=女");
        tap(log, R.id.et_log_wx);
        meShows(log, "Wang Wu", "");
        // the account's id and token are not written to the system log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, String.valueOf(item.msg).matches("(?s).*(wx-42|at-9).*"));
        }
        // the gender went to the server as "2": the profile shows it
        tap(main, R.id.m_me_img);
        AuthenticationActivity2 profile = next(main, AuthenticationActivity2.class);
        waitUntil(() -> text(profile, R.id.act_auth_sexs).equals("Female"));
    }

    @Test
    public void facebookSignIn() throws Exception {
        LogActivity log = openLogin();
        tap(log, R.id.et_log_feike);
        assertEquals("Please install Facebook first", toast());
        System.setProperty("umeng.account.FACEBOOK", "uid=fb-7&name=Zhao Liu&iconurl=http://img.example/z.png");
        tap(log, R.id.et_log_feike);
        meShows(log, "Zhao Liu", "");
        assertFalse(user().getString("id", "").isEmpty());
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        LogActivity log = openLogin();
        tap(log, R.id.act_log_regies);
        RegiesActivity regies = next(log, RegiesActivity.class);
        type(regies, R.id.m_regies_number, "A-17");
        type(regies, R.id.m_regies_phone, "2055512345");
        type(regies, R.id.m_regies_email, "new@example.com");
        type(regies, R.id.m_regies_pass, "abc123");
        type(regies, R.id.m_regies_pass2, "abc123");
        tap(regies, R.id.m_regies_button);
        waitUntil(regies::isFinishing);
        assertEquals("Registered, please log in", toast());

        type(log, R.id.m_phone_edt, "new@example.com");
        type(log, R.id.m_pass_edt, "abc123");
        tap(log, R.id.act_log);
        // Registration gave no name, so the me tab shows the phone number in both the name and
        // phone rows.
        meShows(log, "2055512345", "2055512345");
    }

    @Test
    public void registerChecksEachFieldAndShowsTheServersMessage() throws Exception {
        LogActivity log = openLogin();
        tap(log, R.id.act_log_regies);
        RegiesActivity regies = next(log, RegiesActivity.class);
        int[] fields = {R.id.m_regies_phone, R.id.m_regies_email, R.id.m_regies_pass, R.id.m_regies_pass2};
        String[] values = {PHONE, "other@example.com", "abc123", "abc124"};
        String[] toasts = {"Please enter your phone number", "Please enter your e-mail",
                "Please enter your password", "Please enter the password again"};
        // Each pass taps submit while the next field is still empty, checks that field's toast,
        // then fills it: with i = 0 the phone is empty and gets PHONE. Fields are therefore
        // checked in the order they are listed.
        for (int i = 0; i < fields.length; i++) {
            tap(regies, R.id.m_regies_button);
            assertEquals(toasts[i], toast());
            type(regies, fields[i], values[i]);
        }
        // All fields are filled, but the second password "abc124" differs from "abc123", so the
        // server refuses it.
        tap(regies, R.id.m_regies_button);
        waitUntil(() -> "The two passwords do not match".equals(toast()));
        type(regies, R.id.m_regies_pass2, "abc123");
        tap(regies, R.id.m_regies_button);
        // Once the passwords match, the server refuses the number because PHONE already belongs to
        // an account.
        waitUntil(() -> "This phone number is already registered".equals(toast()));
        assertFalse(regies.isFinishing());
    }

    @Test
    public void forgottenPasswordMailsANewOne() throws Exception {
        LogActivity log = openLogin();
        tap(log, R.id.act_log_forgetPaw);
        ForgetActivity forget = next(log, ForgetActivity.class);
        tap(forget, R.id.m_forget_button);
        assertEquals("Please enter your e-mail", toast());
        type(forget, R.id.m_forget_email, "nobody@example.com");
        tap(forget, R.id.m_forget_button);
        waitUntil(() -> "No account with this e-mail".equals(toast()));
        assertFalse(forget.isFinishing());
        type(forget, R.id.m_forget_email, "friend@example.com");
        tap(forget, R.id.m_forget_button);
        waitUntil(forget::isFinishing);
        assertEquals("A password reset e-mail has been sent to friend@example.com", toast());

        // The backend keeps the mails it sends; the new password is the last space-separated word
        // of the mail's text.
        assertEquals(1, server.mails().size());
        assertEquals("friend@example.com", server.mails().get(0).get("to"));
        String text = server.mails().get(0).get("text");
        String mailed = text.substring(text.lastIndexOf(' ') + 1);
        type(log, R.id.m_phone_edt, "friend@example.com");
        type(log, R.id.m_pass_edt, "654321");
        tap(log, R.id.act_log);
        // After the reset, the old password no longer works and only the mailed one logs in.
        waitUntil(() -> "Wrong password".equals(toast()));
        type(log, R.id.m_pass_edt, mailed);
        tap(log, R.id.act_log);
        meShows(log, "Li Si", "13900000000");
    }
}
