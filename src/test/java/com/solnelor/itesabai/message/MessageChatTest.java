/*
 * Drives the app's messaging screens end to end under Robolectric: the message list, a chat opened
 * from a list row or from a seller's details screen, sending, the chat menu's blacklist and report
 * entries, and the logged-out branches. Private helpers read views back into plain strings, a list
 * row as name|last message|unread mark and a chat as l:/r: entries, so each test can compare a
 * whole screen in one assert. Tests reach screens by tapping tabs, rows and buttons, then poll
 * with waitUntil before asserting, because the content arrives after server calls. Some tests
 * change shared state: the stored user id, the backend.url system property, or the running server.
 */
package com.solnelor.itesabai.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnelor.itesabai.AppTestBase;
import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.me.activity.BlacklistActivity;
import com.solnelor.itesabai.me.activity.SetActivity;
import com.solnelor.itesabai.message.activity.ChatActivity;
import com.solnelor.itesabai.message.activity.ReportActivity;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.tools.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

/** The message list, a chat, its blacklist and report entries. */
public class MessageChatTest extends AppTestBase {

    /**
     * A missing id throws a NullPointerException and a view that is not a TextView throws a
     * ClassCastException, so a wrong layout fails the test instead of comparing null.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view finds any view in the activity's window, including views
     * inside fragments.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the messages tab and waits for its rows. */
    private static RecyclerView messageList(MainActivity main) throws Exception {
        tap(main, R.id.main_tab_message);
        settle();
        RecyclerView rec = shown(main).getView().findViewById(R.id.m_message_rec);
        // Rows appear only after the list has loaded, so callers can index children as soon as
        // this returns.
        waitUntil(() -> rec.getChildCount() > 0);
        return rec;
    }

    /** name|last message|unread mark ("" when hidden). */
    private static String row(RecyclerView rec, int i) {
        // getChildAt counts attached child views, which match adapter positions only while every
        // row fits on screen; the lists here hold one or two rows.
        View row = rec.getChildAt(i);
        View mark = row.findViewById(R.id.m_seek_num);
        // A visible mark showing 1 gives "name|text|1" and a hidden one gives "name|text|", which
        // the first test waits for with endsWith("|").
        return text(row, R.id.m_message_f_name) + "|" + text(row, R.id.m_message_f_text) + "|"
                + (mark.getVisibility() == View.VISIBLE ? text(row, R.id.m_seek_num) : "");
    }

    /** The chat's rows, "l:" from the other side, "r:" own. */
    private static String messages(ChatActivity chat) {
        ListView list = chat.findViewById(R.id.item_chat_rec);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // Which side wrote a row is read from its layout: a row that contains m_list1_message
            // came from the other side, and any other row is treated as the user's own.
            b.append(r.findViewById(R.id.m_list1_message) != null ? "l:" + text(r, R.id.m_list1_message)
                    : "r:" + text(r, R.id.m_list2_message)).append(";");
        }
        // Each entry ends with ";", so an own message followed by a reply reads "r:...;l:...;".
        return b.toString();
    }

    private static int rows(ChatActivity chat) {
        ListView list = chat.findViewById(R.id.item_chat_rec);
        // -1 before an adapter is set tells "not loaded yet" apart from an empty conversation (0),
        // which the details test waits for.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    private static View menuItem(ChatActivity chat, int id) {
        // The dots icon is tapped on every call, so the menu is reopened even after an earlier
        // choice closed it.
        tap(chat, R.id.m_chat_dian);
        return popup().getContentView().findViewById(id);
    }

    private static PopupWindow popup() {
        // Robolectric's shadow application reports the most recently shown PopupWindow, so callers
        // must open a popup first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Home tab, restaurants section, first seller (Lao Kitchen, id 7), its details screen. */
    private static DetailsActivity laoKitchen(MainActivity main) throws Exception {
        tap(main, R.id.main_tab_home);
        settle();
        RecyclerView can = shown(main).getView().findViewById(R.id.m_home_can_rec);
        waitUntil(() -> can.getChildCount() > 0);
        // The click goes to the row's m_home_lin view rather than to the row itself.
        can.getChildAt(0).findViewById(R.id.m_home_lin).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        // The details screen fills its title asynchronously, so the test waits for the expected
        // seller name before returning the activity.
        waitUntil(() -> text(details, R.id.m_details_title).equals("Lao Kitchen"));
        return details;
    }

    @Test
    public void messageListShowsUnreadMarksAndARowOpensItsChat() throws Exception {
        MainActivity main = logIn();
        RecyclerView rec = messageList(main);
        // The seeded account starts with two conversations, and each shows an unread mark of 1.
        assertEquals(2, rec.getChildCount());
        assertEquals("Li Si|Hi, shall we meet at Lao Kitchen?|1", row(rec, 0));
        assertEquals("Mekong Trading Co.|Yes, from 9:00 to 17:00.|1", row(rec, 1));

        // Opening the second row makes the chat load its messages, and after that load the
        // conversation no longer counts as unread.
        rec.getChildAt(1).performClick();
        ChatActivity chat = next(main, ChatActivity.class);
        waitUntil(() -> rows(chat) == 2);
        assertEquals("Mekong Trading Co.", text(chat, R.id.m_chat_txet));
        assertEquals("r:Hello, are you open on Sunday?;l:Yes, from 9:00 to 17:00.;", messages(chat));

        // Read now: back on the list its mark is gone, the other one keeps its mark.
        backToMain();
        // The list refreshes after the return to the main screen, so the test polls until row 1's
        // mark is hidden; row 0 was never opened and keeps its 1.
        waitUntil(() -> row(rec, 1).endsWith("|"));
        assertEquals("Li Si|Hi, shall we meet at Lao Kitchen?|1", row(rec, 0));
    }

    @Test
    public void aSentMessageShowsInTheChatAndInTheOtherSidesList() throws Exception {
        MainActivity main = logIn();
        messageList(main).getChildAt(0).performClick();
        ChatActivity chat = next(main, ChatActivity.class);
        waitUntil(() -> rows(chat) == 1);
        assertEquals("Li Si", text(chat, R.id.m_chat_txet));

        type(chat, R.id.item_chat_edit, "See you at seven");
        tap(chat, R.id.item_chat_fasong);
        // The box is asserted empty before the send has finished, so it is cleared when the button
        // is tapped, not when the answer comes back.
        assertEquals("", text(chat, R.id.item_chat_edit));
        waitUntil(() -> rows(chat) == 2);
        // The toast carries the server's answer message for a successful send.
        assertEquals("Sent", toast());
        assertEquals("l:Hi, shall we meet at Lao Kitchen?;r:See you at seven;", messages(chat));

        // Li Si's phone: logged out, she logs in and finds the message unread.
        UserInfoUtils.setId(chat, "");
        main = launch();
        tap(main, R.id.main_tab_me);
        settle();
        shown(main).getView().findViewById(R.id.m_me_log).performClick();
        LogActivity log = next(main, LogActivity.class);
        type(log, R.id.m_phone_edt, "13900000000");
        type(log, R.id.m_pass_edt, "654321");
        tap(log, R.id.act_log);
        // The login screen finishes only after a successful login, so waiting for that ensures the
        // message list is loaded for the new account.
        waitUntil(log::isFinishing);
        RecyclerView rec = messageList(backToMain());
        assertEquals(1, rec.getChildCount());
        // The other side sees a single conversation, named after the sender, with the new message
        // as its last text and still unread.
        assertEquals("Zhang San|See you at seven|1", row(rec, 0));
    }

    @Test
    public void aMessageThatFailsOrCantGoYetStaysInTheBox() throws Exception {
        MainActivity main = logIn();
        messageList(main).getChildAt(0).performClick();
        ChatActivity chat = next(main, ChatActivity.class);
        waitUntil(() -> rows(chat) == 1);
        // The network fails: the typed message comes back into the box.
        server.stop();
        type(chat, R.id.item_chat_edit, "Hello?");
        tap(chat, R.id.item_chat_fasong);
        waitUntil(() -> text(chat, R.id.item_chat_edit).equals("Hello?"));

        // A server that doesn't answer yet: the conversation hasn't loaded, there is no recipient.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("backend.url", "http://127.0.0.1:" + silent.getLocalPort());
            // The new chat gets the same intent but talks to the silent socket, so its
            // conversation never loads and it has no recipient.
            ChatActivity early = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
            type(early, R.id.item_chat_edit, "Are you there?");
            tap(early, R.id.item_chat_fasong);
            // This is asserted right after the tap with no wait: while there is no recipient, the
            // text stays in the box.
            assertEquals("Are you there?", text(early, R.id.item_chat_edit));
        }
    }

    @Test
    public void chatWithASellerFromDetailsThenBlacklistAndReportIt() throws Exception {
        MainActivity main = logIn();
        DetailsActivity details = laoKitchen(main);
        tap(details, R.id.m_details_message);
        ChatActivity chat = next(details, ChatActivity.class);
        // 0 rather than -1 means the adapter is set but empty: this account has no earlier
        // conversation with this seller.
        waitUntil(() -> rows(chat) == 0);
        assertEquals("Lao Kitchen", text(chat, R.id.m_chat_txet));
        type(chat, R.id.item_chat_edit, "A table for four tonight?");
        tap(chat, R.id.item_chat_fasong);
        waitUntil(() -> rows(chat) == 1);
        assertEquals("r:A table for four tonight?;", messages(chat));
        // A non-null drawable shows that the menu icon is present on a chat with a seller.
        assertNotNull("the menu shows", ((ImageView) chat.findViewById(R.id.m_chat_dian)).getDrawable());

        menuItem(chat, R.id.m_hei_click).performClick();
        // A successful blacklist closes the menu; the failing case in the last test leaves it
        // open.
        waitUntil(() -> !popup().isShowing());
        assertEquals("Added to your blacklist", toast());
        // The seller no longer takes messages from this user.
        type(chat, R.id.item_chat_edit, "Hello?");
        tap(chat, R.id.item_chat_fasong);
        waitUntil(() -> "This seller is in your blacklist".equals(toast()));
        // The refused send adds nothing, so the conversation still holds only the first message.
        assertEquals(1, rows(chat));

        menuItem(chat, R.id.m_toushu_click).performClick();
        ReportActivity report = next(chat, ReportActivity.class);
        ListView reasons = report.findViewById(R.id.m_report_list);
        waitUntil(() -> reasons.getChildCount() == 4);
        assertEquals("Harassment", ((TextView) reasons.getChildAt(1)).getText().toString());
        // Index 1 is the second reason, which the stored complaint records as complain_id "2".
        shadowOf(reasons).performItemClick(1);
        type(report, R.id.m_report_edit, "Rude answers");
        tap(report, R.id.m_report_button);
        waitUntil(report::isFinishing);
        assertEquals("Your complaint has been submitted", toast());
        Map<String, String> stored = server.complaints().get(0);
        assertEquals("2", stored.get("complain_id"));
        // seller_id is the seller's own id because this chat was opened from the details screen,
        // not from a conversation row.
        assertEquals("7", stored.get("seller_id"));
        assertEquals("Rude answers", stored.get("content"));
        // user_id is the id of the logged-in account.
        assertEquals("1", stored.get("user_id"));

        main = backToMain();
        tap(main, R.id.main_tab_me);
        settle();
        shown(main).getView().findViewById(R.id.m_me_shezhi).performClick();
        SetActivity set = next(main, SetActivity.class);
        tap(set, R.id.m_set_hei);
        BlacklistActivity blacklist = next(set, BlacklistActivity.class);
        RecyclerView black = blacklist.findViewById(R.id.m_blacklist_rec);
        waitUntil(() -> black.getChildCount() == 1);
        // The blacklist screen is reached through the settings screen and shows the same seller by
        // name.
        assertEquals("Lao Kitchen", text(black.getChildAt(0), R.id.m_coll_title));
    }

    @Test
    public void loginBranchesAndErrorsOfTheChat() throws Exception {
        // Logged out: an empty list with its note, and the details' chat button asks for a login.
        MainActivity main = launch();
        tap(main, R.id.main_tab_message);
        settle();
        View page = shown(main).getView();
        waitUntil(() -> page.findViewById(R.id.m_message_text).getVisibility() == View.VISIBLE);
        // Logged out, the empty-state note is visible and the list has no rows.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.m_message_rec)).getChildCount());
        DetailsActivity details = laoKitchen(main);
        tap(details, R.id.m_details_message);
        // Only the intent of the started activity is checked; the login screen is not built.
        assertEquals(LogActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        main = logIn();
        messageList(main).getChildAt(0).performClick();
        ChatActivity chat = next(main, ChatActivity.class);
        waitUntil(() -> rows(chat) == 1);
        // An empty message: the server's error is shown, nothing is added.
        tap(chat, R.id.item_chat_fasong);
        // The empty text is still sent, and the server's error message is shown as a toast.
        waitUntil(() -> "Missing content".equals(toast()));
        assertEquals(1, rows(chat));
        // A user (not a seller) can't be blacklisted: the error shows and the menu stays open.
        menuItem(chat, R.id.m_hei_click).performClick();
        waitUntil(() -> "Only a seller can be put in the blacklist".equals(toast()));
        assertTrue(popup().isShowing());
        // The test closes the menu itself, since the failed blacklist left it open.
        popup().dismiss(); // a tap outside closes it

        menuItem(chat, R.id.m_toushu_click).performClick();
        Activity report = next(chat, ReportActivity.class);
        ListView reasons = report.findViewById(R.id.m_report_list);
        waitUntil(() -> reasons.getChildCount() == 4);
        type(report, R.id.m_report_edit, "Spam");
        tap(report, R.id.m_report_button);
        // A reason is required first: with content but no reason chosen, the screen shows its own
        // scr_toast_reason message.
        assertEquals(report.getString(R.string.scr_toast_reason), toast());
        shadowOf(reasons).performItemClick(3);
        type(report, R.id.m_report_edit, "");
        tap(report, R.id.m_report_button);
        // With a reason chosen but empty content, the scr_toast_content message is shown instead.
        assertEquals(report.getString(R.string.scr_toast_content), toast());
        settle();
        // Neither failed check closes the report screen or stores a complaint on the server.
        assertFalse(report.isFinishing());
        assertTrue(server.complaints().isEmpty());
    }
}
