/*
 * Drives the news search screen opened from the news tab's search button. The screen first shows
 * the search history. It switches to a live list of results while the box has text, records a
 * tapped result in the history, clears the history, and returns to the news tab on Back.
 * openSearch returns the activity controller so the test can pause, stop and restart the screen
 * and see what reloads. The second test checks that search needs a login the server still knows.
 */
package com.solnelor.itesabai;

import static com.solnelor.itesabai.NewsTest.inRow;
import static com.solnelor.itesabai.NewsTest.newsTab;
import static com.solnelor.itesabai.NewsTest.tapForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.information.NewSearchActivity;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;

/** Searching the news: history, live search, recording a chosen result, clearing, Back. */
@Config(qualifiers = "h1500dp") // a screen tall enough to show every row
public class NewsSearchTest extends AppTestBase {

    /**
     * The controller is returned rather than only the activity because the test drives the
     * lifecycle through it later.
     */
    private static ActivityController<NewSearchActivity> openSearch(MainActivity main) throws Exception {
        newsTab(main).findViewById(R.id.m_home_suosu).performClick();
        return nextController(main, NewSearchActivity.class);
    }

    @Test
    public void historyLiveSearchChosenResultClearingAndBack() throws Exception {
        ActivityController<NewSearchActivity> controller = openSearch(logIn());
        NewSearchActivity search = controller.get();
        View history = search.findViewById(R.id.m_m_searce_rec1), results = search.findViewById(R.id.m_m_searce_rec2);
        waitUntil(() -> texts(history).equals(Collections.singletonList("New night market opens by the river")));
        // the box emptied before the search answers: the history stays
        type(search, R.id.m_seek_edt, "TRIPS");
        type(search, R.id.m_seek_edt, "");
        settle();
        // After settle(), the history is still shown and the results are hidden, so an answer for
        // the earlier text has not put results over an empty box.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(history.getVisibility(), results.getVisibility()));

        type(search, R.id.m_seek_edt, "TRIPS");
        // Matching ignores case here: "TRIPS" finds both titles that contain "trips".
        waitUntil(() -> texts(results).equals(Arrays.asList("Five day trips from Vientiane", "Train to Luang Prabang adds trips")));
        assertEquals(View.GONE, history.getVisibility());
        // leaving the app and coming back reloads the history behind the results, which stay
        RecyclerView.Adapter<?> before = ((RecyclerView) history).getAdapter();
        controller.pause().stop().restart().start().resume();
        // A new adapter instance on the history list shows that it was reloaded. The check
        // compares identity, so it does not depend on the list's content.
        waitUntil(() -> ((RecyclerView) history).getAdapter() != before);
        assertEquals(Arrays.asList("Five day trips from Vientiane", "Train to Luang Prabang adds trips"), texts(results));
        // Tapping a result records it in the history and shows a toast, opens the item with f_id
        // 6, and empties the search box.
        tapForToast(inRow(results, "Train to Luang Prabang adds trips", R.id.m_home_lin), "Added to your search history");
        assertEquals("6", next(search, InforDelActivity.class).getIntent().getStringExtra("f_id"));
        assertEquals("", ((android.widget.TextView) search.findViewById(R.id.m_seek_edt)).getText().toString());
        // back from the item the history holds the chosen result first
        controller.pause().stop().restart().start().resume();
        // The chosen result is now listed first, ahead of the older entry.
        waitUntil(() -> texts(history).equals(Arrays.asList("Train to Luang Prabang adds trips", "New night market opens by the river")));
        inRow(history, "New night market opens by the river", R.id.m_home_lin).performClick();
        assertEquals("1", next(search, InforDelActivity.class).getIntent().getStringExtra("f_id"));

        // A query with no matches hides the results and shows the m_zanwu empty view.
        type(search, R.id.m_seek_edt, "volcano");
        waitUntil(() -> search.findViewById(R.id.m_zanwu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
        type(search, R.id.m_seek_edt, "");
        // Clearing with an empty box hides the history and leaves the empty view shown.
        tap(search, R.id.m_cancel_history);
        waitUntil(() -> history.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.m_zanwu).getVisibility());

        // Back opens the news tab
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isFinishing());
        MainActivity main = next(search, MainActivity.class);
        settle();
        // tab1 is the fragment tag of the news tab, the same tag newsTab() looks up.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());
        // the cleared history stays cleared
        NewSearchActivity again = openSearch(main).get();
        waitUntil(() -> again.findViewById(R.id.m_zanwu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.m_m_searce_rec1).getVisibility());
    }

    @Test
    public void searchNeedsALoginThatTheServerStillKnows() throws Exception {
        // Without a login, the search button opens the login screen.
        MainActivity main = launch();
        newsTab(main).findViewById(R.id.m_home_suosu).performClick();
        next(main, LogActivity.class);

        main = logIn();
        // the server restarts and forgets the login
        server.stop();
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        newsTab(main).findViewById(R.id.m_home_suosu).performClick();
        // The search screen still opens. Its first request is answered with the expired-login
        // toast, because the new server does not know the earlier login.
        nextController(main, NewSearchActivity.class);
        waitUntil(() -> "Your login has expired, please log in again".equals(toast()));
    }
}
