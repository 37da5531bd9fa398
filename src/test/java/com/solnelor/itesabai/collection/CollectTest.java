/*
 * Exercises the favourites tab of the main screen. Items are collected from the seller details and
 * news screens, listed on two ViewPager pages, selected in edit mode and deleted through the
 * backend. The helpers find each page's RecyclerView and flatten its rows into one string that
 * encodes title, checkbox visibility and checked state, so a single assertEquals checks a whole
 * list. Rows appear only once the backend answers, so their counts are awaited before rows are
 * read. The last test holds the server's lock while the main screen is destroyed, so answers
 * arrive only after the screen is gone.
 */
package com.solnelor.itesabai.collection;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solnelor.itesabai.AppTestBase;
import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The favourites tab with its businesses and news pages, edit mode and delete. */
public class CollectTest extends AppTestBase {

    /** Opens the favourites tab; returns its view. */
    private static View favourites(MainActivity main) throws Exception {
        // shown gives the fragment displayed after the tab switch has settled; its view holds the
        // pager and the edit controls.
        tap(main, R.id.main_tab_collect);
        settle();
        return shown(main).getView();
    }

    /** The list of page 0 (businesses) or 1 (news). */
    private static RecyclerView page(View favourites, int index) {
        // The page is taken by child position, so page 1 must already exist as the pager's second
        // child when it is read.
        return ((ViewPager) favourites.findViewById(R.id.viewpager)).getChildAt(index).findViewById(R.id.recyclerview);
    }

    /** The titles of the rows, a "+" after each checked box, "[]" before each shown box. */
    private static String rows(RecyclerView rec) {
        // For example, a row titled Lao Kitchen with its box shown and checked gives "[]Lao
        // Kitchen+;", and with its box hidden and unchecked it gives "Lao Kitchen;".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rec.getChildCount(); i++) {
            CheckBox box = rec.getChildAt(i).findViewById(R.id.m_coll_box);
            b.append(box.getVisibility() == View.VISIBLE ? "[]" : "")
                    .append(((TextView) rec.getChildAt(i).findViewById(R.id.m_coll_title)).getText())
                    .append(box.isChecked() ? "+" : "").append(";");
        }
        return b.toString();
    }

    private static void tapIn(View parent, int id) {
        // The view is found under the given parent rather than an activity, because the favourites
        // controls live in the fragment's view.
        parent.findViewById(id).performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void collectedSellersAndNewsAreListedAndDeleted() throws Exception {
        // After logIn, the seed data holds one collected seller for this user.
        MainActivity main = logIn();
        // Collect Lao Kitchen in its details (Mekong Trading Co. is collected in the seed).
        tap(main, R.id.main_tab_home);
        settle();
        // The first row of the home list is Lao Kitchen, which the wait on the details title below
        // confirms.
        RecyclerView can = shown(main).getView().findViewById(R.id.m_home_can_rec);
        waitUntil(() -> can.getChildCount() > 0);
        can.getChildAt(0).findViewById(R.id.m_home_lin).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.m_details_title).equals("Lao Kitchen"));
        tap(details, R.id.m_details_sc);
        // The collect button's text turns into the collected label only after the backend
        // confirms, so the test waits for it.
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.m_details_sc).equals(details.getString(R.string.d_ysc)));
        // Collect both items of the first news category.
        main = backToMain();
        tap(main, R.id.main_tab_news);
        settle();
        View newsTab = shown(main).getView();
        // The news list may not be inflated yet and fills asynchronously, so the null check comes
        // before the count.
        waitUntil(() -> newsTab.findViewById(R.id.brand_rec) != null
                && ((RecyclerView) newsTab.findViewById(R.id.brand_rec)).getChildCount() == 2);
        RecyclerView news = newsTab.findViewById(R.id.brand_rec);
        // Row 0 and row 1 use different layouts whose clickable parts have different ids.
        int[] rowIds = {R.id.m_type1_lin, R.id.m_type2_lin};
        for (int i = 0; i < 2; i++) {
            news.getChildAt(i).findViewById(rowIds[i]).performClick();
            InforDelActivity item = next(main, InforDelActivity.class);
            // A nonempty count text shows that the item has loaded, so the collect tap acts on a
            // loaded item.
            waitUntil(() -> !text(item.getWindow().getDecorView(), R.id.m_del_zx_num).isEmpty());
            // The toast record is cleared so the first item's toast can't end the second item's
            // wait.
            ShadowToast.reset();
            tap(item, R.id.m_lin_sc);
            waitUntil(() -> "Added to favorites".equals(toast()));
            main = backToMain();
        }

        View fav = favourites(main);
        RecyclerView sellers = page(fav, 0);
        waitUntil(() -> sellers.getChildCount() == 2);
        // The seeded seller comes first, followed by the one just collected, and with edit mode
        // off no boxes are shown.
        assertEquals("Mekong Trading Co.;Lao Kitchen;", rows(sellers));
        // Edit mode, select one, delete it.
        tapIn(fav, R.id.m_right);
        assertEquals(main.getString(R.string.ss_text2), text(fav, R.id.m_right));
        assertEquals(View.VISIBLE, fav.findViewById(R.id.ll_bottom).getVisibility());
        // Checking the first box shows every box, with a "+" only on the checked row.
        sellers.getChildAt(0).findViewById(R.id.m_coll_box).performClick();
        settle();
        assertEquals("[]Mekong Trading Co.+;[]Lao Kitchen;", rows(sellers));
        tapIn(fav, R.id.tv_delect);
        // The delete goes to the backend; after the answer, the list reloads without the removed
        // row and edit mode ends, which the checks below confirm.
        waitUntil(() -> rows(sellers).equals("Lao Kitchen;"));
        assertEquals("Removed from your collection", toast());
        assertEquals(main.getString(R.string.s_bj), text(fav, R.id.m_right));
        assertEquals(View.GONE, fav.findViewById(R.id.ll_bottom).getVisibility());

        // News page: both items; select all, delete.
        ((TabLayout) fav.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The news page loads its list once its tab is selected, so its rows are awaited.
        waitUntil(() -> page(fav, 1).getChildCount() == 2);
        RecyclerView items = page(fav, 1);
        assertEquals("New night market opens by the river;Road works on Lane Xang Avenue;", rows(items));
        tapIn(fav, R.id.m_right);
        // Select all checks every row, and the label switches to the cancel text.
        tapIn(fav, R.id.tv_all_select);
        settle();
        assertEquals(main.getString(R.string.all_select_cancel), text(fav, R.id.tv_all_select));
        assertEquals("[]New night market opens by the river+;[]Road works on Lane Xang Avenue+;", rows(items));
        tapIn(fav, R.id.tv_delect);
        // Both selected news items are deleted, leaving an empty list.
        waitUntil(() -> items.getChildCount() == 0);

        // Gone when the app starts again.
        View again = favourites(launch());
        waitUntil(() -> page(again, 0).getChildCount() == 1);
        assertEquals("Lao Kitchen;", rows(page(again, 0)));
        // settle runs first, so the empty count on page 1 is not read before its answer could
        // arrive.
        settle();
        assertEquals(0, page(again, 1).getChildCount());
    }

    @Test
    public void editModeRules() throws Exception {
        MainActivity main = logIn();
        View fav = favourites(main);
        RecyclerView sellers = page(fav, 0);
        waitUntil(() -> sellers.getChildCount() == 1);
        tapIn(fav, R.id.m_right);
        // Nothing selected: a toast, no request.
        tapIn(fav, R.id.tv_delect);
        assertEquals(main.getString(R.string.select_business), toast());
        settle();
        assertEquals("[]Mekong Trading Co.;", rows(sellers));
        // Select all, then deselect all.
        tapIn(fav, R.id.tv_all_select);
        tapIn(fav, R.id.tv_all_select);
        settle();
        assertEquals(main.getString(R.string.m_quan), text(fav, R.id.tv_all_select));
        assertEquals("[]Mekong Trading Co.;", rows(sellers));
        // Selecting every row one by one turns the label to deselect all.
        sellers.getChildAt(0).findViewById(R.id.m_coll_box).performClick();
        assertEquals(main.getString(R.string.all_select_cancel), text(fav, R.id.tv_all_select));

        // Another tab drops edit mode; the empty news page can't enter it.
        ((TabLayout) fav.findViewById(R.id.tablayout)).getTabAt(1).select();
        settle();
        assertEquals(main.getString(R.string.s_bj), text(fav, R.id.m_right));
        assertEquals(View.GONE, fav.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(main.getString(R.string.m_quan), text(fav, R.id.tv_all_select));
        // The news page is empty for this user, so tapping edit there leaves the label and bar
        // unchanged.
        tapIn(fav, R.id.m_right);
        assertEquals(main.getString(R.string.s_bj), text(fav, R.id.m_right));
        assertEquals(View.GONE, fav.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void answersAfterTheScreenIsGoneAreDropped() throws Exception {
        MainActivity main = logIn();
        tap(main, R.id.main_tab_news);
        settle();
        View newsTab = shown(main).getView();
        waitUntil(() -> newsTab.findViewById(R.id.brand_rec) != null
                && ((RecyclerView) newsTab.findViewById(R.id.brand_rec)).getChildCount() == 2);
        // Both the news lists and the favourites have been loaded once before the main screen is
        // cycled.
        RecyclerView sellers = page(favourites(main), 0);
        waitUntil(() -> sellers.getChildCount() == 1);
        synchronized (server) { // the backend answers only once the main screen is gone
            // Coming back, the news pages, favourites, messages and me ask again; the app closes first.
            mainController.pause().resume().pause().stop().destroy();
        }
        // The answers held back by the lock are drained here, against a destroyed screen; the test
        // passes as long as nothing throws.
        settle();
    }
}
