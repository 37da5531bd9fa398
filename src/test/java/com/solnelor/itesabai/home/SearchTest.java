/*
 * Exercises SearchActivity, opened from the home tab's m_home_suosu view once the hot list has
 * loaded: typing filters m_list, the m_seek_text popup narrows it by category, and tapping a row
 * or tag opens that seller's details. For logged-in user 1 each opened seller is recorded on the
 * server, newest first, and shown in the history grid until m_cancel_history clears it. Logged
 * out, the history is empty and clearing only asks for a login; a query typed over a slower one
 * must not show the older rows.
 */
package com.solnelor.itesabai.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.activity.SearchActivity;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** Seller search: hot and history tags, category picker, live search, history kept and cleared. */
public class SearchTest extends HomeTestBase {

    private ActivityController<SearchActivity> openSearch(MainActivity main) throws Exception {
        tap(main, R.id.main_tab_home);
        settle();
        home(main).findViewById(R.id.m_home_suosu).performClick();
        ActivityController<SearchActivity> search = nextController(main, SearchActivity.class);
        // The hot grid fills from the server, so the search is returned only once a known name
        // shows.
        waitUntil(() -> find(search.get().findViewById(R.id.m_hot_grid), "Riverside Hotel") != null);
        return search;
    }

    /**
     * Waits until the list shows exactly these names in this order, since results arrive some time
     * after each change of text.
     */
    private static void waitForRows(SearchActivity search, String... names) throws Exception {
        List<String> want = Arrays.asList(names);
        waitUntil(() -> want.equals(texts(search, R.id.m_list)));
    }

    @Test
    public void searchesByCategoryAndKeepsTheHistory() throws Exception {
        MainActivity main = logIn();
        ActivityController<SearchActivity> controller = openSearch(main);
        SearchActivity search = controller.get();
        assertEquals(Arrays.asList("Riverside Hotel", "Lao Kitchen", "Vientiane Electronics", "Mekong Trading Co.",
                "City Clinic", "Talat Sao Fashion"), texts(search, R.id.m_hot_grid)); // most viewed first
        // User 1 starts with two sellers in the history grid.
        assertEquals(Arrays.asList("Riverside Hotel", "Lao Kitchen"), texts(search, R.id.m_history_grid));

        type(search, R.id.m_seek_edt, "mekong");
        // Lowercase "mekong" matches both names starting with "Mekong", so the match ignores case.
        waitForRows(search, "Mekong Trading Co.", "Mekong Language School");
        tap(search, R.id.m_seek_text);
        View categories = popup();
        waitUntil(() -> find(categories, "Education") != null);
        // With Education picked the label shows the category, and the same word then finds only
        // the school.
        tapItem(categories, R.id.m_home_click, "Education");
        assertEquals("Education", text(search, R.id.m_seek_text));
        type(search, R.id.m_seek_edt, "Mekong");
        waitForRows(search, "Mekong Language School");

        ListView list = search.findViewById(R.id.m_list);
        // Clicking the first row opens seller 10.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("10", started(search, DetailsActivity.class).getStringExtra("d_id"));
        // While the search is stopped for the details, the server history for user 1 becomes 10,
        // 5, 7: the new view goes in front of the earlier two.
        controller.pause().stop();
        waitUntil(() -> server.sellerHistory(1).equals(Arrays.asList(10, 5, 7)));
        controller.restart().start().resume(); // back from the details
        // With the text emptied the history grid is read again and is awaited until it lists three
        // names, newest first.
        type(search, R.id.m_seek_edt, "");
        waitUntil(() -> texts(search, R.id.m_history_grid).size() == 3);
        assertEquals(Arrays.asList("Mekong Language School", "Riverside Hotel", "Lao Kitchen"), texts(search, R.id.m_history_grid));
        // History and hot tags are plain views clicked directly, opening sellers 7 and 11.
        find(search.findViewById(R.id.m_history_grid), "Lao Kitchen").performClick();
        assertEquals("7", started(search, DetailsActivity.class).getStringExtra("d_id"));
        find(search.findViewById(R.id.m_hot_grid), "City Clinic").performClick();
        assertEquals("11", started(search, DetailsActivity.class).getStringExtra("d_id"));

        // the views of those two are recorded
        waitUntil(() -> server.sellerHistory(1).subList(0, 2).containsAll(Arrays.asList(7, 11)));
        // Clearing empties the history grid but leaves the six hot tags.
        tap(search, R.id.m_cancel_history);
        waitUntil(() -> texts(search, R.id.m_history_grid).isEmpty());
        assertEquals(6, texts(search, R.id.m_hot_grid).size());
    }

    @Test
    public void noResultAndLoggedOutClearShowTheirToasts() throws Exception {
        MainActivity main = launch();
        SearchActivity search = openSearch(main).get();
        // Nobody is logged in, so there is no history.
        assertEquals(0, texts(search, R.id.m_history_grid).size());
        type(search, R.id.m_seek_edt, "mekong");
        type(search, R.id.m_seek_edt, "zzz"); // typed on before the answer for "mekong" came
        // Only the answer for the last text may count: "zzz" finds nothing and gives the shuju
        // toast.
        waitUntil(() -> search.getString(R.string.shuju).equals(toast()));
        settle();
        // The late rows of the overwritten query must not fill the list either.
        assertEquals(0, texts(search, R.id.m_list).size()); // no rows of the text typed over
        // Clearing history while logged out gives a login toast instead.
        tap(search, R.id.m_cancel_history);
        waitUntil(() -> "Please log in first".equals(toast()));
    }
}
