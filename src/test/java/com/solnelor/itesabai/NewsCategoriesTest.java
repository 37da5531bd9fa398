/*
 * Drives the category screen reached from the news tab's add button against the backend server.
 * The screen has two grids: the first holds the subscribed categories and the second holds the
 * rest. Edit mode moves a category between the grids, and a tap outside edit mode returns to the
 * news tab on that category. The last test checks that the screen needs a login the server still
 * knows. The three helpers open the screen, click a grid cell and read a grid's texts. Each test
 * starts from logIn() or launch() and from there follows only what the app starts.
 */
package com.solnelor.itesabai;

import static com.solnelor.itesabai.NewsTest.newsTab;
import static com.solnelor.itesabai.NewsTest.page;
import static com.solnelor.itesabai.NewsTest.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.solnelor.itesabai.information.Add_NewActivity;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;

/** The subscribed news categories: Add_NewActivity and the news tabs that follow it. */
public class NewsCategoriesTest extends AppTestBase {

    /**
     * Clicking the add button finishes the main activity, and the category screen it started is
     * returned. The caller must already be logged in, because without a login the same button
     * opens the login screen instead, as the third test shows.
     */
    private static Add_NewActivity openCategories(MainActivity main) throws Exception {
        newsTab(main).findViewById(R.id.m_jia).performClick();
        assertTrue(main.isFinishing());
        return next(main, Add_NewActivity.class);
    }

    /**
     * The cell at position is clicked with position passed as both the adapter position and the
     * row id, and settle() follows so the click's work runs before the caller checks the grids.
     */
    private static void tapGrid(Add_NewActivity add, int grid, int position) throws Exception {
        GridView view = add.findViewById(grid);
        view.performItemClick(view.getChildAt(position), position, position);
        settle();
    }

    private static java.util.List<String> grid(Add_NewActivity add, int grid) {
        return texts(add.findViewById(grid));
    }

    /**
     * The server answers with the three subscribed categories after a delay, so each test waits
     * for the first grid to hold three cells before acting.
     */
    @Test
    public void editModeUnsubscribesAndSubscribesAndATapOpensThatCategory() throws Exception {
        Add_NewActivity add = openCategories(logIn());
        waitUntil(() -> grid(add, R.id.m_zx_add_grid1).size() == 3);
        assertEquals(Arrays.asList("Local", "Business", "Travel"), grid(add, R.id.m_zx_add_grid1));
        assertEquals(Collections.emptyList(), grid(add, R.id.m_zx_add_grid2));

        // Edit mode relabels the button and adds a trailing × to each subscribed cell. Clicking
        // position 1, Business, moves it to the other grid.
        tap(add, R.id.zx_bianji);
        assertEquals(add.getString(R.string.zx_wancheng), texts(add.findViewById(R.id.zx_bianji)).get(0));
        tapGrid(add, R.id.m_zx_add_grid1, 1);
        waitUntil(() -> grid(add, R.id.m_zx_add_grid1).equals(Arrays.asList("Local ×", "Travel ×")));
        // Position 0 is now Local. The second grid lists the moved categories in the order they
        // left, Business and then Local.
        tapGrid(add, R.id.m_zx_add_grid1, 0);
        waitUntil(() -> grid(add, R.id.m_zx_add_grid1).equals(Collections.singletonList("Travel ×")));
        assertEquals(Arrays.asList("Business", "Local"), grid(add, R.id.m_zx_add_grid2));
        // Leaving edit mode drops the × marks. Clicking Business in the second grid then appends
        // it after Travel in the first grid.
        tap(add, R.id.zx_bianji);
        assertEquals(add.getString(R.string.s_bj), texts(add.findViewById(R.id.zx_bianji)).get(0));
        tapGrid(add, R.id.m_zx_add_grid2, 0);
        waitUntil(() -> grid(add, R.id.m_zx_add_grid2).equals(Collections.singletonList("Local")));
        assertEquals(Arrays.asList("Travel", "Business"), grid(add, R.id.m_zx_add_grid1));

        // outside edit mode a tap opens the news tab on that category; the tabs follow the subscriptions
        tapGrid(add, R.id.m_zx_add_grid1, 0);
        // Clicking Travel outside edit mode finishes this screen. In the new main activity the
        // tabs list only the current subscriptions, and the pager opens on page 1, which is
        // Travel's place in that order.
        assertTrue(add.isFinishing());
        MainActivity main = next(add, MainActivity.class);
        assertEquals(3, main.getIntent().getIntExtra("postion", 0));
        View news = newsTab(main);
        assertEquals(Arrays.asList("Business", "Travel"), tabs(news));
        assertEquals(1, ((ViewPager) news.findViewById(R.id.m_pager)).getCurrentItem());
        waitUntil(() -> find(page(news, 1), "Five day trips from Vientiane") != null);
        assertTrue(texts(page(news, 1)).contains("Five day trips from Vientiane"));
    }

    /**
     * All three cells are clicked back to back, with no waiting between clicks. Each click must
     * still move its own category even before the server has answered the earlier ones, leaving
     * the first grid empty and the second grid in click order.
     */
    @Test
    public void tapsBeforeTheAnswersEachMoveTheirOwnCategory() throws Exception {
        Add_NewActivity add = openCategories(logIn());
        waitUntil(() -> grid(add, R.id.m_zx_add_grid1).size() == 3);
        tap(add, R.id.zx_bianji);
        GridView subscribed = add.findViewById(R.id.m_zx_add_grid1);
        for (int i = 0; i < 3; i++) {
            subscribed.performItemClick(subscribed.getChildAt(i), i, i);
        }
        waitUntil(() -> grid(add, R.id.m_zx_add_grid1).isEmpty());
        assertEquals(Arrays.asList("Local", "Business", "Travel"), grid(add, R.id.m_zx_add_grid2));
    }

    @Test
    public void categoriesNeedALoginThatTheServerStillKnows() throws Exception {
        // Without a login, the add button leads to the login screen rather than to the categories.
        MainActivity main = launch();
        newsTab(main).findViewById(R.id.m_jia).performClick();
        next(main, LogActivity.class);

        Add_NewActivity add = openCategories(logIn());
        waitUntil(() -> grid(add, R.id.m_zx_add_grid1).size() == 3);
        // the server restarts and forgets the login: the change is refused
        server.stop();
        // Port 0 lets the new server take any free port, and backend.url points the app at it. The
        // login made before the restart is unknown to this server.
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        tap(add, R.id.zx_bianji);
        tapGrid(add, R.id.m_zx_add_grid1, 2);
        waitUntil(() -> "Your login has expired, please log in again".equals(toast()));
        // The back button returns to a main activity whose extra index is 1.
        tap(add, R.id.zx_fanhui);
        MainActivity back = next(add, MainActivity.class);
        assertEquals(1, back.getIntent().getIntExtra("index", 0));
        // The toast record is cleared so that the next wait can only succeed on a toast shown by
        // reopening the categories.
        ShadowToast.reset();
        openCategories(back);
        waitUntil(() -> "Your login has expired, please log in again".equals(toast()));
    }
}
