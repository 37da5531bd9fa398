/*
 * Drives the settings screen of a logged-in app through Robolectric: it covers cache size and
 * clearing, the version check, the blacklist link, log out, and the password change screen with
 * its refusals. Each test logs in and reaches SetActivity through the me tab's settings row.
 * logOut returns the newly started main screen, and later steps check the logged-out state on that
 * screen. Dialog buttons are pressed through confirm, which drains the main looper so the click's
 * effects are done before the next assertion.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.solnelor.itesabai.me.activity.BlacklistActivity;
import com.solnelor.itesabai.me.activity.ModifyActivity;
import com.solnelor.itesabai.me.activity.SetActivity;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.security.Permission;

/** SetActivity: cache, version, log out; ModifyActivity changes the password. */
public class SettingsTest extends AppTestBase {

    /**
     * Reads a TextView's text as a String; if the id names another kind of view, the cast throws
     * ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the right (positive) button of the dialog shown last. */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper, such as dismissing the dialog and
        // updating views, so the caller asserts on the finished state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SetActivity settings(MainActivity main) {
        // The settings row on the me page starts SetActivity; next returns that started screen as
        // a live activity of the given class.
        tap(main, R.id.m_me_shezhi);
        return next(main, SetActivity.class);
    }

    /**
     * Confirms the log out dialog. The app ends its process there (killProcess, which Robolectric
     * only records, then System.exit): the exit is refused for the length of the tap so the test
     * JVM lives on. Returns the main screen the app started before it.
     */
    private MainActivity logOut(SetActivity set) throws Exception {
        tap(set, R.id.me_set_button);
        // This manager allows every permission check, so the only behaviour that differs from
        // having no manager is the refused exit.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch below can check that the app
                // exited with 0.
                throw new SecurityException("exit " + status);
            }
        };
        // The manager is installed only around confirm and removed in finally, so no later code
        // runs with exits blocked.
        System.setSecurityManager(noExit);
        try {
            confirm();
            // Reaching this line means confirm returned without the app calling System.exit, which
            // fails the test.
            fail("System.exit not reached");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Robolectric's shadow records the kill of this process id instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(set.isFinishing());
        Intent intent = shadowOf(set).peekNextStartedActivity();
        // Both flags together mean the new main screen starts a fresh task with the old activity
        // stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // Turns the intent the settings screen started into a live main screen for the caller.
        return nextController(set, MainActivity.class).get();
    }

    /** Logs in through the logged-out me tab of main; returns the toast or "" when it went through. */
    private static String logInWith(MainActivity main, String password) throws Exception {
        // The me tab must show its logged-out layout before its log row can be tapped; settle lets
        // the tab switch finish.
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_log);
        LogActivity log = next(main, LogActivity.class);
        type(log, R.id.m_phone_edt, PHONE);
        type(log, R.id.m_pass_edt, password);
        // The toast record is cleared so a toast from an earlier step can't end the wait below.
        ShadowToast.reset();
        tap(log, R.id.act_log);
        // Login answers asynchronously: success finishes LogActivity and failure shows a toast, so
        // the wait ends on either one.
        waitUntil(() -> log.isFinishing() || toast() != null);
        return log.isFinishing() ? "" : toast();
    }

    @Test
    public void cacheVersionAndLogOut() throws Exception {
        MainActivity main = logIn();
        // Writes 3072 zero bytes to the cache dir; the screen shows 3072 / 1024 = 3.0 as "3.0KB",
        // and after clearing it shows "0.0Byte".
        try (FileOutputStream out = new FileOutputStream(main.getCacheDir() + "/cached.bin")) {
            out.write(new byte[3072]);
        }
        SetActivity set = settings(main);
        assertEquals("3.0KB", text(set, R.id.m_rush_size));
        // Clearing the cache first asks in a dialog; the cache is cleared only after confirm
        // presses the positive button.
        tap(set, R.id.me_set_qc);
        confirm();
        assertEquals("0.0Byte", text(set, R.id.m_rush_size));
        tap(set, R.id.m_set_jc);
        // The version check gives its answer as a toast holding the newest-version string.
        assertEquals(set.getString(R.string.newest_version), toast());
        tap(set, R.id.m_set_hei);
        // getNextStartedActivity removes the blacklist intent from the queue, so logOut's peek
        // sees the main screen's intent rather than this one.
        assertEquals(BlacklistActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        MainActivity after = logOut(set);
        // After log out, the stored id and token both read as empty strings.
        assertEquals("", UserInfoUtils.getId(after));
        assertEquals("", UserInfoUtils.getToken(after));
        tap(after, R.id.main_tab_me);
        settle();
        // The me tab shows its logged-out section, and a settings screen opened in this state
        // hides the log out button.
        assertEquals(View.VISIBLE, after.findViewById(R.id.m_me_lin1).getVisibility());
        assertEquals(View.GONE, settings(after).findViewById(R.id.me_set_button).getVisibility());
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        MainActivity main = logIn();
        SetActivity set = settings(main);
        tap(set, R.id.me_set_xg);
        ModifyActivity modify = next(set, ModifyActivity.class);
        type(modify, R.id.m_modify_old, PASSWORD);
        type(modify, R.id.m_modify_new, "newpass77");
        type(modify, R.id.m_modify_new2, "newpass77");
        tap(modify, R.id.m_modify_button);
        // The change goes to the backend and the screen finishes only on success, so the test
        // waits for that before reading the toast.
        waitUntil(modify::isFinishing);
        assertEquals("Password changed", toast());

        // set is the settings screen from before the change, and logOut works on it after
        // ModifyActivity has finished.
        MainActivity after = logOut(set);
        // The old password gets the server's refusal toast, and the new one logs in with no toast.
        assertEquals("Wrong password", logInWith(after, PASSWORD));
        assertEquals("", logInWith(after, "newpass77"));
        // A nonempty stored id shows that the second login went through.
        assertFalse(UserInfoUtils.getId(after).isEmpty());
    }

    @Test
    public void passwordChangeRefusals() throws Exception {
        MainActivity main = logIn();
        SetActivity set = settings(main);
        tap(set, R.id.me_set_xg);
        ModifyActivity modify = next(set, ModifyActivity.class);
        // With every field empty, the first refusal is about the old password; each step fills one
        // more field and moves to the next local refusal, with no waiting.
        tap(modify, R.id.m_modify_button);
        assertEquals(modify.getString(R.string.scr_toast_old), toast());
        type(modify, R.id.m_modify_old, "wrong1");
        tap(modify, R.id.m_modify_button);
        assertEquals(modify.getString(R.string.scr_toast_new), toast());
        type(modify, R.id.m_modify_new, "newpass77");
        tap(modify, R.id.m_modify_button);
        assertEquals(modify.getString(R.string.scr_toast_again), toast());
        type(modify, R.id.m_modify_new2, "newpass77");
        tap(modify, R.id.m_modify_button);
        // Once all three fields are filled, the request goes out, and the wrong old password comes
        // back as a later toast, hence waitUntil instead of a direct assertion.
        waitUntil(() -> "The old password is wrong".equals(toast()));
        type(modify, R.id.m_modify_old, PASSWORD);
        // The old password is now right, but the two new ones differ; this refusal is also awaited
        // rather than asserted at once.
        type(modify, R.id.m_modify_new2, "newpass78");
        tap(modify, R.id.m_modify_button);
        waitUntil(() -> "The two new passwords do not match".equals(toast()));
        // None of the refusals finished the screen.
        assertFalse(modify.isFinishing());
    }
}
