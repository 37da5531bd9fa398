package com.solnelor.itesabai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.activity.SearchActivity;
import com.solnelor.itesabai.home.activity.ShopActivity;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The sellers of a category; category popups, distance filter and sort change the list the server sends. */
public class ShopTest extends HomeTestBase {

    private static void waitFor(ShopActivity shop, String... names) throws Exception {
        List<String> want = Arrays.asList(names);
        waitUntil(() -> want.equals(all(shop.findViewById(R.id.brand_rec), R.id.m_coll_title)));
    }

    @Test
    public void filtersAndSortChangeTheSellerList() throws Exception {
        locate(17.99, 102.63); // at Vientiane Electronics, 3.4 km from Talat Sao Fashion
        MainActivity main = launch();
        tapItem(home(main), R.id.m_home_fenlei_lin, "Shops");
        ShopActivity shop = next(main, ShopActivity.class);
        waitFor(shop, "Vientiane Electronics", "Talat Sao Fashion"); // nearest first, the default
        assertTrue(texts(shop, R.id.brand_rec).containsAll(Arrays.asList("0.0km", "3.4km", "88 Dongpalane Rd, Vientiane")));

        // sort: most collected (a tie here, so by id); its own option is ticked
        tap(shop, R.id.brand_xiaoshou);
        View sort = popup();
        sort.findViewById(R.id.m_class_gz).performClick();
        assertEquals(View.VISIBLE, sort.findViewById(R.id.m_class_gzpic).getVisibility());
        assertEquals(View.INVISIBLE, sort.findViewById(R.id.m_class_quapic).getVisibility());
        waitFor(shop, "Talat Sao Fashion", "Vientiane Electronics");

        // distance: within 1 km, then 30 km keeps the chosen sort
        tap(shop, R.id.brand_jiage);
        popup().findViewById(R.id.m_fuji_1).performClick();
        waitFor(shop, "Vientiane Electronics");
        tap(shop, R.id.brand_jiage); // the filter stays marked open after a choice: this tap only resets it
        tap(shop, R.id.brand_jiage);
        popup().findViewById(R.id.m_fuji_30).performClick();
        waitFor(shop, "Talat Sao Fashion", "Vientiane Electronics");

        // category popup: another first-level category, then one of its sub-categories
        tap(shop, R.id.brand_fenlei);
        View cats = popup();
        waitUntil(() -> find(cats.findViewById(R.id.m_one_classify), "Hotels") != null);
        tapItem(cats.findViewById(R.id.m_one_classify), R.id.m_click, "Hotels");
        waitFor(shop, "Riverside Hotel", "Patuxai Guesthouse");
        waitUntil(() -> find(cats.findViewById(R.id.m_two_classify), "Guesthouses") != null);
        tapItem(cats.findViewById(R.id.m_two_classify), R.id.m_click, "Guesthouses");
        waitFor(shop, "Patuxai Guesthouse");

        tapItem(shop.findViewById(R.id.brand_rec), R.id.m_coll_lin, "Patuxai Guesthouse");
        assertEquals("6", started(shop, DetailsActivity.class).getStringExtra("d_id"));
        tap(shop, R.id.m_seek_icon);
        started(shop, SearchActivity.class);
    }
}
