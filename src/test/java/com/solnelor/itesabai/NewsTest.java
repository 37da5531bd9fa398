/*
 * Covers the news tab of the main activity and provides helpers that the other news tests import
 * statically. The helpers open the tab, read a pager page or the tab titles, find a view inside a
 * list row, tap and wait for a toast, and open an item from a list. The tests check the category
 * tabs and their lists, an answer that holds no categories, and where each banner page leads. Most
 * helpers wait on the asynchronous answers before reading views, so callers can check the result
 * right after calling them.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.information.WebActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The news tab: category tabs and their lists, the banner, and what they open. */
public class NewsTest extends AppTestBase {

    /** Opens the news tab of main and returns its view once the categories have arrived. */
    static View newsTab(MainActivity main) throws Exception {
        // The tab1 fragment gets its view, and its pager gets an adapter, only after the
        // categories arrive. Both are waited for, and a second settle() then lets the pages lay
        // out.
        tap(main, R.id.main_tab_news);
        settle();
        final Fragment news = main.getSupportFragmentManager().findFragmentByTag("tab1");
        waitUntil(() -> news.getView() != null && ((ViewPager) news.getView().findViewById(R.id.m_pager)).getAdapter() != null);
        settle();
        return news.getView();
    }

    /** Page i of the news tab's category pager. */
    static View page(View news, int i) {
        ViewPager pager = news.findViewById(R.id.m_pager);
        // Page i is read as the fragment that the adapter's getItem(i) returns, so i must be below
        // the number of categories.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Returns the category tab titles from left to right. The list is empty when no categories
     * arrived.
     */
    static List<String> tabs(View news) {
        TabLayout tabs = news.findViewById(R.id.m_tab);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(tabs.getTabAt(i).getText().toString());
        }
        return out;
    }

    /** The view of this id in the list row that shows text. */
    static View inRow(View root, String text, int id) {
        // The helper climbs from the view showing text through its parents until one of them
        // contains id. Callers must pass an id that exists inside that row.
        View row = find(root, text);
        assertNotNull("no row showing " + text, row);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Taps view and waits for the toast it leads to. */
    static void tapForToast(View view, String toast) throws Exception {
        // Resetting first means the wait can only match a toast shown by this tap, not an earlier
        // toast with the same text.
        ShadowToast.reset();
        view.performClick();
        waitUntil(() -> toast.equals(toast()));
    }

    /** Taps the row of the news list page that shows title and builds the news item it opens. */
    static InforDelActivity openItem(MainActivity main, View page, String title) throws Exception {
        // The helper waits until the list shows the title, then climbs to the nearest ancestor
        // that has a click listener, which is the row itself.
        waitUntil(() -> find(page, title) != null);
        View row = find(page, title);
        assertNotNull("no news " + title, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // Clearing the earlier started intents makes the activity taken next the one this click
        // opens.
        shadowOf(main).clearNextStartedActivities();
        row.performClick();
        InforDelActivity item = next(main, InforDelActivity.class);
        // The comment count stays empty until the item's data has arrived, so non-empty text marks
        // a loaded screen.
        waitUntil(() -> !((TextView) item.findViewById(R.id.m_del_zx_num)).getText().toString().isEmpty());
        return item;
    }

    /**
     * The extras come in a fixed order: f_id, type (-1 when absent), name, coment and img. The ""
     * + turns the int type into text so the whole list can be compared.
     */
    private static List<String> extras(Intent intent) {
        return Arrays.asList(intent.getStringExtra("f_id"), "" + intent.getIntExtra("type", -1),
                intent.getStringExtra("name"), intent.getStringExtra("coment"), intent.getStringExtra("img"));
    }

    @Test
    public void newsTabShowsATabPerCategoryWithItsListAndOpensAnItem() throws Exception {
        // launch() leaves the user logged out, and the tab still lists the categories.
        MainActivity main = launch();
        View news = newsTab(main);
        assertEquals(Arrays.asList("Local", "Business", "Travel"), tabs(news));
        assertEquals(0, ((ViewPager) news.findViewById(R.id.m_pager)).getCurrentItem());
        // newest first, with source, views and comments
        waitUntil(() -> find(page(news, 0), "New night market opens by the river") != null);
        // The sublist skips the first text and covers two rows, each made of title, source, view
        // count and comment count, with the newest row first.
        assertEquals(Arrays.asList("Road works on Lane Xang Avenue", "City Office", "15", "0",
                "New night market opens by the river", "Vientiane Daily", "40", "1"), texts(page(news, 0)).subList(1, 9));
        waitUntil(() -> find(page(news, 2), "Five day trips from Vientiane") != null);
        assertTrue(texts(page(news, 2)).containsAll(Arrays.asList("Train to Luang Prabang adds trips", "Five day trips from Vientiane")));

        InforDelActivity item = openItem(main, page(news, 1), "Electronics prices fall");
        // The Business item with id 4 and type 1 carries its image path. The Travel item with id 6
        // and type 0 has an empty img and loads its web page.
        assertEquals(Arrays.asList("4", "1", "Electronics prices fall", "Business Weekly", "/img/news4.jpg"), extras(item.getIntent()));
        item = openItem(main, page(news, 2), "Train to Luang Prabang adds trips");
        assertEquals(Arrays.asList("6", "0", "Train to Luang Prabang adds trips", "Travel Lao", ""), extras(item.getIntent()));
        assertTrue(shadowOf((WebView) item.findViewById(R.id.m_del_web)).getLastLoadedUrl().endsWith("/information/information?id=6&language=en"));
    }

    @Test
    public void anAnswerWithNoNewsLeavesTheTabsEmpty() throws Exception {
        MainActivity main = launch();
        AtomicInteger answers = new AtomicInteger();
        // answering() serves a success answer with an empty data array and counts its answers. The
        // test waits for one answer, so the empty tab list reflects that answer and not a check
        // made too early.
        HttpServer empty = answering("{\"status\":\"success\",\"success\":true,\"msg\":\"\",\"data\":[]}", answers);
        tap(main, R.id.main_tab_news);
        waitUntil(() -> answers.get() > 0);
        settle();
        assertEquals(0, tabs(shown(main).getView()).size());
        // stop(0) closes the server without waiting for any open exchanges.
        empty.stop(0);
    }

    /** Banner page i of the news tab, tapped. */
    private static void tapBanner(View news, int i) throws Exception {
        // The banner's pager is the first child of m_baaner. setCurrentItem without smooth
        // scrolling jumps straight to page i.
        ViewPager banner = (ViewPager) ((ViewGroup) news.findViewById(R.id.m_baaner)).getChildAt(0);
        banner.setCurrentItem(i, false);
        settle();
        // The page on screen is the child whose left edge equals the pager's scroll offset. The
        // pager also keeps neighbouring pages as children, so the child index cannot be used to
        // find page i.
        for (int c = 0; c < banner.getChildCount(); c++) {
            if (banner.getChildAt(c).getLeft() == banner.getScrollX()) {
                shadowOf((Activity) news.getContext()).clearNextStartedActivities();
                banner.getChildAt(c).performClick();
                return;
            }
        }
        throw new AssertionError("no banner page " + i);
    }

    @Test
    public void bannerOpensANewsItemASellerOrTheWebPageOfItsLink() throws Exception {
        MainActivity main = launch();
        View news = newsTab(main);
        // Banner 0 opens a news item. Banner 1 opens the details screen with d_id 5, and banner 2
        // opens the web screen for its link.
        tapBanner(news, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InforDelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("1", "0", "New night market opens", "", "/img/news_banner1.jpg"), extras(intent));
        tapBanner(news, 1);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("d_id"));

        // the web page of the link
        tapBanner(news, 2);
        WebActivity web = next(main, WebActivity.class);
        assertEquals("https://www.example.com/", shadowOf((WebView) web.findViewById(R.id.m_web)).getLastLoadedUrl());
        assertEquals(web.getString(R.string.zx_del_wl), ((TextView) web.findViewById(R.id.m_title)).getText().toString());
        // m_fh is the web screen's back button, and it finishes the screen.
        tap(web, R.id.m_fh);
        assertTrue(web.isFinishing());
    }
}
