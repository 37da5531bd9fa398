/*
 * Checks the home page built from the backend's index data: the eight category cells, the titled
 * sections and their rows, where banner pages, category cells, "more" labels and rows lead, and
 * the service phone on the me tab. Every destination is read from the started intent's extras:
 * b_id for ShopActivity, d_id for DetailsActivity and f_id for InforDelActivity. The second test
 * trims the backend's category list through reflection before launching, so the first index
 * request already sees the shorter list.
 */
package com.solnelor.itesabai.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.activity.ShopActivity;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The home page fills from /index/index; its banner, categories, "more" labels and items open their screens. */
public class HomeTest extends HomeTestBase {

    @Test
    public void homePageFillsAndOpensItsScreens() throws Exception {
        MainActivity main = launch();
        // home waits until the index rows are shown, so the texts below are read from filled
        // views.
        View home = home(main);
        assertEquals(Arrays.asList("Companies", "Shops", "Hotels", "Restaurants", "Beauty", "Education", "Health", "Travel"),
                texts(main, R.id.m_home_fenlei));
        assertEquals("Hotels", text(main, R.id.m_home_jiu));
        assertEquals(Arrays.asList("Riverside Hotel", "Patuxai Guesthouse"), texts(main, R.id.m_home_jiu_res));
        assertEquals("Companies", text(main, R.id.m_home_gongsi));
        assertEquals(Arrays.asList("Mekong Trading Co.", "Lane Xang Consulting"), texts(main, R.id.m_home_gong_rec));
        assertEquals("Shops", text(main, R.id.m_home_shop));
        assertEquals(Arrays.asList("Talat Sao Fashion", "Vientiane Electronics"), texts(main, R.id.m_home_shang_rec));
        assertEquals("Restaurants", text(main, R.id.m_home_can));
        assertEquals(Arrays.asList("Lao Kitchen", "Golden Dragon Restaurant"), texts(main, R.id.m_home_can_rec));

        // banner pages: link_type 1 opens the seller, 2 the news item
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.m_home_banner)).getChildAt(0);
        // Only the first two of the three pages are clicked, one per link type.
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertEquals("5", started(main, DetailsActivity.class).getStringExtra("d_id"));
        pager.getChildAt(1).performClick();
        assertEquals("1", started(main, InforDelActivity.class).getStringExtra("f_id"));

        // Beauty is the fifth cell and its b_id is 5; the "more" labels of Companies and
        // Restaurants give 1 and 4, following the same category order.
        tapItem(home, R.id.m_home_fenlei_lin, "Beauty");
        Intent shop = started(main, ShopActivity.class);
        assertEquals("5", shop.getStringExtra("b_id"));
        assertEquals("Beauty", shop.getStringExtra("b_name"));
        tap(main, R.id.m_home_gong_more);
        assertEquals("1", started(main, ShopActivity.class).getStringExtra("b_id"));
        tap(main, R.id.m_home_can_more);
        assertEquals("4", started(main, ShopActivity.class).getStringExtra("b_id"));
        tapItem(home, R.id.m_home_lin, "Lao Kitchen");
        assertEquals("7", started(main, DetailsActivity.class).getStringExtra("d_id"));
        tapItem(home, R.id.m_home_lin, "Patuxai Guesthouse");
        assertEquals("6", started(main, DetailsActivity.class).getStringExtra("d_id"));

        // the service phone shows on the me tab
        tap(main, R.id.main_tab_me);
        // The service number arrives apart from the index data, so the test waits for it before
        // asserting.
        waitUntil(() -> "021-555-0100".equals(text(main, R.id.m_me_number)));
        assertEquals("021-555-0100", text(main, R.id.m_me_number));
    }

    @Test
    public void fewerThanEightCategoriesFillTheirCellsOnly() throws Exception {
        // d is private in BackendServer; its declared type is read to reach its own categories
        // field.
        Field data = BackendServer.class.getDeclaredField("d");
        data.setAccessible(true);
        Field categories = data.getType().getDeclaredField("categories");
        categories.setAccessible(true);
        ((List<?>) categories.get(data.get(server))).subList(4, 8).clear(); // the server keeps four first-level categories
        // The list is cut before launch so the first home request gets four categories; subList(4,
        // 8).clear removes the fifth to eighth entries from the backing list itself.
        MainActivity main = launch();
        home(main);
        // Only the four served names come back; the remaining cells add no text.
        assertEquals(Arrays.asList("Companies", "Shops", "Hotels", "Restaurants"), texts(main, R.id.m_home_fenlei));
    }
}
