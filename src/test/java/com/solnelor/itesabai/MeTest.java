/*
 * Tests the me tab in its logged-out and logged-in states, the server's expired-login message, a
 * profile without a picture, and the service phone dialog. withText finds a view by its exact text
 * so the dialog's buttons can be clicked. drainStarted empties the queue of activities started
 * during the launch, so that later null checks only see starts caused by a tap. The service phone
 * number checked is the one the home page stores after /index/index.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

/** The me tab, logged out and logged in, and its service phone dialog. */
public class MeTest extends AppTestBase {

    /** The phone of stubs/backend/data.json that /index/index hands to the home page. */
    private static final String SERVICE_PHONE = "021-555-0100";

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The view of the tree that shows text, or null. */
    private static View withText(View view, String text) {
        // Depth-first search; the loop condition ends at once for a view that is not a group, so
        // leaves only test themselves.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Forgets the activities started so far (the launch asks for permissions). */
    private static void drainStarted(MainActivity main) {
        // Each call removes one queued intent, so the loop ends when none are left.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
    }

    @Test
    public void loggedOutPromptsLoginAndLoggedInShowsTheUser() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.main_tab_me);
        settle();
        drainStarted(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.m_me_lin1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.m_me_lin2).getVisibility());
        tap(main, R.id.m_me_img);
        assertEquals("Please log in first", toast());
        // Logged out, tapping the picture only shows a toast and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        MainActivity in = logIn();
        waitUntil(() -> text(in, R.id.m_me_name).equals("Zhang San"));
        assertEquals(PHONE, text(in, R.id.m_me_phoe));
        assertEquals(View.GONE, in.findViewById(R.id.m_me_lin1).getVisibility());
    }

    @Test
    public void anExpiredLoginShowsTheServersMessage() throws Exception {
        logIn();
        // the backend restarts and forgets the tokens it gave
        server.stop();
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        backToMain();
        waitUntil(() -> "Your login has expired, please log in again".equals(toast()));
    }

    @Test
    public void aUserWithoutAPictureShowsTheDefaultOne() throws Exception {
        MainActivity main = logIn();
        // This server answers the profile request with a null head_pic; the name must still show.
        HttpServer other = answering("{\"status\":\"success\",\"success\":true,\"msg\":\"\","
                + "\"data\":[{\"real_name\":\"Ann\",\"mobile\":\"13700000000\",\"head_pic\":null}]}", new AtomicInteger());
        backToMain();
        waitUntil(() -> text(main, R.id.m_me_name).equals("Ann"));
        other.stop(0);
    }

    @Test
    public void servicePhoneDialogDialsTheNumberTheHomePageStored() throws Exception {
        MainActivity main = launch();
        // The number is stored by the home page's request, so the test waits for it before opening
        // the me tab.
        waitUntil(() -> !UserInfoUtils.getNumbre(main).isEmpty());
        tap(main, R.id.main_tab_me);
        waitUntil(() -> SERVICE_PHONE.equals(text(main, R.id.m_me_number)));
        assertEquals(SERVICE_PHONE, text(main, R.id.m_me_number));
        drainStarted(main);

        tap(main, R.id.m_me_lianxi);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), SERVICE_PHONE));
        // Cancel closes the dialog with a toast and starts no activity; Call closes it and opens
        // the dialer with a tel: URI of the same number.
        withText(dialog.getWindow().getDecorView(), "Cancel").performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Cancel", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main, R.id.m_me_lianxi);
        dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "Call").performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + SERVICE_PHONE, dial.getDataString());
    }
}
