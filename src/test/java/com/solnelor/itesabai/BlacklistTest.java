/*
 * Checks the blacklist screen end to end against the backend started for each test. After logging
 * in, sellers are blacklisted from a chat's menu, and the blacklist screen opened from settings
 * must list them in that order. Edit mode must show check boxes and a bottom bar, and deleting
 * must remove the ticked rows both on screen and on the server. A second test covers the empty
 * list and a delete with nothing ticked.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.me.activity.BlacklistActivity;
import com.solnelor.itesabai.me.activity.SetActivity;
import com.solnelor.itesabai.message.activity.ChatActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BlacklistActivity: lists the sellers the user blacklisted from a chat, selects, deletes. */
public class BlacklistTest extends AppTestBase {

    /** Opens row 0 of a home grid, chats with that seller and blacklists it from the chat's menu. */
    private String blacklistFromHome(MainActivity main, int grid) throws Exception {
        tap(main, R.id.main_tab_home);
        settle();
        RecyclerView list = (RecyclerView) main.findViewById(grid);
        // Rows come from a request answered on loopj's threads, so the grid is polled until the
        // first row appears.
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.m_home_lin).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        TextView title = (TextView) details.findViewById(R.id.m_details_title);
        // The title fills in only after the details load; its text is the seller's name returned
        // at the end.
        waitUntil(() -> title.getText().length() > 0);
        tap(details, R.id.m_details_message);
        ChatActivity chat = next(details, ChatActivity.class);
        settle();
        // Clears earlier toasts so the wait below can only pass on the toast this blacklisting
        // shows.
        ShadowToast.reset();
        tap(chat, R.id.m_chat_dian);
        // The chat's menu is a popup window, so its entry is found through the application's
        // latest popup and not the activity's views.
        shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.m_hei_click).performClick();
        waitUntil(() -> "Added to your blacklist".equals(toast()));
        backToMain();
        return title.getText().toString();
    }

    private BlacklistActivity openBlacklist(MainActivity main) throws Exception {
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_shezhi);
        SetActivity set = next(main, SetActivity.class);
        tap(set, R.id.m_set_hei);
        return next(set, BlacklistActivity.class);
    }

    /**
     * Reads the row views the RecyclerView currently holds as children, in display order.
     */
    private static List<String> names(BlacklistActivity black) {
        RecyclerView list = (RecyclerView) black.findViewById(R.id.m_blacklist_rec);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.m_coll_title)).getText().toString());
        }
        return names;
    }

    /**
     * Waits until the list shows count rows, then lets the screen's second load (onCreate and
     * onResume both ask for the list) land before a tap that its new rows would undo.
     */
    private static void waitForRows(BlacklistActivity black, int count) throws Exception {
        waitUntil(() -> names(black).size() == count);
        settle();
    }

    /** Taps a view and lets the list lay out its rows again. */
    private static void press(BlacklistActivity black, int id) {
        tap(black, id);
        // Idling the main looper runs the posted layout pass, so rows show the changed state
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the box of the row that shows name. */
    private static void tick(BlacklistActivity black, String name) {
        RecyclerView list = (RecyclerView) black.findViewById(R.id.m_blacklist_rec);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.m_coll_title)).getText().toString())) {
                row.findViewById(R.id.m_coll_box).performClick();
            }
        }
    }

    @Test
    public void blacklistedSellersAreListedSelectedAndDeleted() throws Exception {
        MainActivity main = logIn();
        // Company first, then shop; the list assertion below expects this order.
        String company = blacklistFromHome(main, R.id.m_home_gong_rec);
        String shop = blacklistFromHome(main, R.id.m_home_shang_rec);
        BlacklistActivity black = openBlacklist(main);
        waitForRows(black, 2);
        assertEquals(Arrays.asList(company, shop), names(black));
        TextView edit = (TextView) black.findViewById(R.id.m_right);

        // Entering edit mode switches the right label to ss_text2 and shows the bottom bar and a
        // check box on each row.
        press(black, R.id.m_right);
        assertEquals(black.getString(R.string.ss_text2), edit.getText().toString());
        assertEquals(View.VISIBLE, black.findViewById(R.id.m_collection_lin).getVisibility());
        RecyclerView list = (RecyclerView) black.findViewById(R.id.m_blacklist_rec);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.m_coll_box).getVisibility());
        tick(black, company);
        // Deletes the ticked company; the list and the label are checked only after the confirming
        // toast.
        press(black, R.id.m_collection_qu);
        waitUntil(() -> "Removed from your blacklist".equals(toast()));
        waitForRows(black, 1);
        assertEquals(Arrays.asList(shop), names(black));
        assertEquals(black.getString(R.string.s_bj), edit.getText().toString());
        assertEquals(View.GONE, black.findViewById(R.id.m_collection_lin).getVisibility());

        // Read back from the server: a new screen lists only the shop; its row opens its details.
        backToMain();
        black = openBlacklist(main);
        waitForRows(black, 1);
        assertEquals(Arrays.asList(shop), names(black));
        ((RecyclerView) black.findViewById(R.id.m_blacklist_rec)).getChildAt(0).findViewById(R.id.m_coll_lin).performClick();
        TextView title = (TextView) next(black, DetailsActivity.class).findViewById(R.id.m_details_title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals(shop, title.getText().toString());

        // Edit mode again, then select all must tick the single remaining row before the delete.
        press(black, R.id.m_right);
        press(black, R.id.m_collection_quan);
        assertTrue(((CheckBox) ((RecyclerView) black.findViewById(R.id.m_blacklist_rec)).getChildAt(0).findViewById(R.id.m_coll_box)).isChecked());
        press(black, R.id.m_collection_qu);
        // black was reassigned above, so the lambda needs this final copy.
        BlacklistActivity emptied = black;
        // The empty-list text appears once the reload returns no rows.
        waitUntil(() -> emptied.findViewById(R.id.m_blacklist_text).getVisibility() == View.VISIBLE);
        assertEquals(0, names(black).size());
    }

    @Test
    public void emptyBlacklistAndDeletingNothing() throws Exception {
        MainActivity main = logIn();
        BlacklistActivity black = openBlacklist(main);
        // With no blacklisted sellers the screen shows its empty text instead of rows.
        waitUntil(() -> black.findViewById(R.id.m_blacklist_text).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, black.findViewById(R.id.m_blacklist_text).getVisibility());
        press(black, R.id.m_right);
        // Deleting with no row ticked gives the "Missing ids" toast, and the screen stays in edit
        // mode, as the label shows.
        press(black, R.id.m_collection_qu);
        waitUntil(() -> "Missing ids".equals(toast()));
        assertEquals(black.getString(R.string.ss_text2), ((TextView) black.findViewById(R.id.m_right)).getText().toString());
    }
}
