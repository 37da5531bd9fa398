/*
 * Leaves messages to sellers through LeaveActivity, opened from the details menu's m_liuyan_click
 * item, and checks the rows the server's leaveMessages keeps in order of sending. One message is
 * sent logged out and one logged in, which the rows tell apart by user_id. The second test presses
 * send with name, then email, then message missing and expects each toast in turn with nothing
 * sent.
 */
package com.solnelor.itesabai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.activity.LeaveActivity;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;

import java.util.Map;

/** A message left from a seller's details reaches the server; each empty field gives its toast. */
public class LeaveTest extends HomeTestBase {

    private LeaveActivity openLeave(MainActivity main, String seller) throws Exception {
        DetailsActivity details = openSeller(main, seller).get();
        // The menu popup must be shown before its item can be clicked.
        tap(details, R.id.menu_add);
        popup().findViewById(R.id.m_liuyan_click).performClick();
        return next(details, LeaveActivity.class);
    }

    @Test
    public void leftMessagesReachTheServer() throws Exception {
        LeaveActivity leave = openLeave(launch(), "Golden Dragon Restaurant");
        type(leave, R.id.m_pop_name, "Anna");
        type(leave, R.id.m_pop_phone, "anna@example.com");
        type(leave, R.id.m_pop_edit, "A table for ten on Friday?");
        tap(leave, R.id.m_pop_button);
        // The screen finishes after a successful send, so the test waits for that before reading
        // the toast.
        waitUntil(leave::isFinishing);
        assertEquals("Your message has been left", toast());

        // Logging in returns a main screen whose home tab is selected before openSeller looks for
        // rows.
        MainActivity main = logIn();
        tap(main, R.id.main_tab_home);
        settle();
        LeaveActivity second = openLeave(main, "Mekong Trading Co.");
        type(second, R.id.m_pop_name, "Zhang");
        type(second, R.id.m_pop_phone, "user@example.com");
        type(second, R.id.m_pop_edit, "Open on Sunday?");
        tap(second, R.id.m_pop_button);
        waitUntil(second::isFinishing);

        Map<String, String> first = server.leaveMessages().get(0), last = server.leaveMessages().get(1);
        // The m_pop_phone field is sent as email; seller_id 8 is Golden Dragon Restaurant and
        // user_id 0 marks the logged-out sender, against user_id 1 and seller_id 1 for the
        // logged-in one.
        assertEquals("Anna|anna@example.com|A table for ten on Friday?|8|0", first.get("name") + "|" + first.get("email")
                + "|" + first.get("message") + "|" + first.get("seller_id") + "|" + first.get("user_id"));
        assertEquals("Zhang|user@example.com|Open on Sunday?|1|1", last.get("name") + "|" + last.get("email")
                + "|" + last.get("message") + "|" + last.get("seller_id") + "|" + last.get("user_id"));
    }

    @Test
    public void eachEmptyFieldGivesItsToastAndSendsNothing() throws Exception {
        LeaveActivity leave = openLeave(launch(), "Lao Kitchen");
        // Each press comes with one more field filled, so the toast moves from toase_name to
        // toase_mail to jia_text for the empty message.
        tap(leave, R.id.m_pop_button);
        assertEquals(leave.getString(R.string.toase_name), toast());
        type(leave, R.id.m_pop_name, "Anna");
        tap(leave, R.id.m_pop_button);
        assertEquals(leave.getString(R.string.toase_mail), toast());
        type(leave, R.id.m_pop_phone, "anna@example.com");
        tap(leave, R.id.m_pop_button);
        assertEquals(leave.getString(R.string.jia_text), toast());
        // After the last toast the message is still empty: nothing is sent and the screen stays
        // open.
        settle();
        assertTrue(server.leaveMessages().isEmpty());
        assertTrue(!leave.isFinishing());
    }
}
