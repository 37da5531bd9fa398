/*
 * Drives the seller details screen against the backend held in server: header texts and counters,
 * the four tabs and their fragments, like and collect with read-back on reopening, what happens
 * when the details never load, and the phone popup, route and overflow menu. Each test reaches a
 * seller through openSeller, which taps the home row and waits for the title, so reads made right
 * after it see loaded details. Intents are checked through the Robolectric queue of started
 * activities, where each getNextStartedActivity or started call takes one entry, so taps and
 * checks must alternate in order.
 */
package com.solnelor.itesabai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.activity.ImagePicActvity;
import com.solnelor.itesabai.home.activity.LeaveActivity;
import com.solnelor.itesabai.home.activity.SearchActivity;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.home.fragment.BriefFragment;
import com.solnelor.itesabai.home.fragment.EvaluationFragment;
import com.solnelor.itesabai.home.fragment.ImageFragment;
import com.solnelor.itesabai.home.fragment.VioderFragment;
import com.solnelor.itesabai.me.activity.LanguageActivity;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import backend.BackendServer;

/** Seller details with its tabs; like and collect; call, directions and the menu. */
public class DetailsTest extends HomeTestBase {

    /** Taps tab i and returns the view of its fragment. */
    static View tab(DetailsActivity details, int i, Class<? extends Fragment> type) throws Exception {
        ((TabLayout) details.findViewById(R.id.t_tab)).getTabAt(i).select();
        // Selecting the tab only requests the switch; settle is called before the fragment list is
        // scanned so the chosen tab's fragment and its view are expected to be there.
        settle();
        // The first fragment of the wanted class wins; each tab here has its own fragment class,
        // so the class alone identifies the tab.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails with the class name instead of returning null, so a missing fragment does not
        // surface later as a NullPointerException in the caller.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void detailsShowTheSellerAndItsTabs() throws Exception {
        MainActivity main = launch();
        DetailsActivity hotel = openSeller(main, "Riverside Hotel").get();
        assertEquals("3 Fa Ngum Rd, Vientiane", text(hotel, R.id.m_coll_address));
        // Riverside Hotel's counters x_zan, x_yan and x_mesage; x_mesage 0 matches the empty
        // reviews tab checked at the end, while Mekong Trading Co. shows 1 with one review row.
        assertEquals(Arrays.asList("30", "301", "0"), Arrays.asList(text(hotel, R.id.x_zan), text(hotel, R.id.x_yan), text(hotel, R.id.x_mesage)));
        assertEquals("3 photos", text(hotel, R.id.m_details_num));
        // Unpressed labels d_sc and d_dz; the like test shows them changing to d_ysc and d_ndz
        // once a logged-in user presses them.
        assertEquals(hotel.getString(R.string.d_sc), text(hotel, R.id.m_details_sc));
        assertEquals(hotel.getString(R.string.d_dz), text(hotel, R.id.m_details_dz));
        assertEquals(Arrays.asList("Photos", "Brief", "Videos", "Reviews"), texts(hotel, R.id.t_tab));

        // Tab 0 holds the photo list; its 3 rows match the "3 photos" count read above.
        ViewGroup photos = tab(hotel, 0, ImageFragment.class).findViewById(R.id.fragment_img_rec);
        assertEquals(3, photos.getChildCount());
        // Clicking the icon of the third row (index 2) opens the viewer on page 2 of 3, so the
        // viewer starts at the photo that was tapped.
        photos.getChildAt(2).findViewById(R.id.m_icon).performClick();
        ImagePicActvity pic = next(hotel, ImagePicActvity.class);
        ViewPager big = pic.findViewById(R.id.item_banner);
        assertEquals(3, big.getAdapter().getCount());
        assertEquals(2, big.getCurrentItem());
        assertEquals(Arrays.asList("A quiet hotel by the Mekong with 40 rooms, pool and breakfast."),
                texts(tab(hotel, 1, BriefFragment.class)));
        assertEquals(Arrays.asList("/video/seller5.mp4"), texts(tab(hotel, 2, VioderFragment.class)));
        // all only collects shown m_name texts, so an empty list means the reviews tab shows no
        // review rows for this seller.
        assertTrue(all(tab(hotel, 3, EvaluationFragment.class), R.id.m_name).isEmpty());

        // A second seller, reached after returning to the main screen, checks a review list that
        // has content.
        DetailsActivity trading = openSeller(backToMain(), "Mekong Trading Co.").get();
        assertEquals("1", text(trading, R.id.x_mesage));
        View reviews = tab(trading, 3, EvaluationFragment.class);
        // The single review row gives its name, time and body in layout order.
        assertEquals(Arrays.asList("Li Si", "2024-03-01 10:00:00", "Very helpful staff."), texts(reviews.findViewById(R.id.fragment_img_rec)));
        GridView grid = reviews.findViewById(R.id.m_grid);
        // The grid's adapter items are the review image paths themselves, read by position.
        assertEquals(Arrays.asList("/img/review1.jpg", "/img/review2.jpg"), Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1)));
    }

    @Test
    public void likeAndCollectNeedALoginAndReadBack() throws Exception {
        // Opened from a fresh launch with nobody logged in, so each of the three taps below starts
        // LogActivity instead of acting.
        DetailsActivity out = openSeller(launch(), "Lao Kitchen").get();
        tap(out, R.id.m_details_dz);
        started(out, LogActivity.class);
        tap(out, R.id.m_details_sc);
        started(out, LogActivity.class);
        tap(out, R.id.m_details_pj);
        started(out, LogActivity.class);

        // After logging in, the home tab is selected and settled before openSeller looks for its
        // rows.
        MainActivity main = logIn();
        tap(main, R.id.main_tab_home);
        settle();
        DetailsActivity kitchen = openSeller(main, "Lao Kitchen").get();
        tap(kitchen, R.id.m_details_dz);
        // The count changes only after the server answers, hence waitUntil: 25 becomes 26 and the
        // dz button then shows d_ndz.
        waitUntil(() -> "26".equals(text(kitchen, R.id.x_zan)));
        assertEquals(kitchen.getString(R.string.d_ndz), text(kitchen, R.id.m_details_dz));
        tap(kitchen, R.id.m_details_sc);
        waitUntil(() -> kitchen.getString(R.string.d_ysc).equals(text(kitchen, R.id.m_details_sc)));

        // Reopening reads the state back from the server: the 26 likes and both pressed labels
        // survive on a new details screen.
        DetailsActivity again = openSeller(backToMain(), "Lao Kitchen").get();
        assertEquals("26", text(again, R.id.x_zan));
        assertEquals(again.getString(R.string.d_ndz), text(again, R.id.m_details_dz));
        assertEquals(again.getString(R.string.d_ysc), text(again, R.id.m_details_sc));
        tap(again, R.id.m_details_dz);
        tap(again, R.id.m_details_sc);
        // A second tap on each button undoes it: 26 goes back to 25 and the collect label back to
        // d_sc; both are awaited together because both depend on server answers.
        waitUntil(() -> "25".equals(text(again, R.id.x_zan)) && again.getString(R.string.d_sc).equals(text(again, R.id.m_details_sc)));
        // A third opening confirms the server kept the undo as well.
        DetailsActivity third = openSeller(backToMain(), "Lao Kitchen").get();
        assertEquals("25", text(third, R.id.x_zan));
        assertEquals(third.getString(R.string.d_dz), text(third, R.id.m_details_dz));
        assertEquals(third.getString(R.string.d_sc), text(third, R.id.m_details_sc));
    }

    @Test
    public void chatAndReviewWaitForTheDetails() throws Exception {
        // Logged in, so the message and review taps below are not sent to the login screen for
        // that reason.
        MainActivity main = logIn();
        tap(main, R.id.main_tab_home);
        settle();
        // The row is tapped while backend.url still points at the working server; the details
        // screen is only created after the property changes.
        tapItem(home(main), R.id.m_home_lin, "Lao Kitchen");
        // Port 0 lets the server pick a free port; stopping it right away leaves a valid URL with
        // no listener behind it.
        BackendServer down = BackendServer.start(0);
        System.setProperty("backend.url", down.url());
        down.stop(); // the details request finds nothing listening there
        DetailsActivity kitchen = next(main, DetailsActivity.class);
        // The working URL is restored once the details screen exists, so only its details request
        // met the stopped server.
        System.setProperty("backend.url", server.url());
        // Clears the starts queued so far so the check at the end sees only what the two taps
        // start.
        shadowOf(kitchen).clearNextStartedActivities();
        tap(kitchen, R.id.m_details_message);
        tap(kitchen, R.id.m_details_pj);
        // With the details not loaded, neither the message nor the review tap starts any activity.
        assertNull(shadowOf(kitchen).getNextStartedActivity());
    }

    @Test
    public void callDirectionsAndMenu() throws Exception {
        // This position becomes the saddr of the route below: 17.99,102.63.
        locate(17.99, 102.63);
        MainActivity main = launch();
        DetailsActivity hotel = openSeller(main, "Riverside Hotel").get();
        tap(hotel, R.id.m_details_phone);
        View phones = popup();
        // The popup lists the d_phone heading first, then the seller's two numbers.
        assertEquals(Arrays.asList(hotel.getString(R.string.d_phone), "021-555-0105", "020-5550-1055"), all(phones, R.id.m_home_texts));
        tapItem(phones, R.id.m_home_click, "020-5550-1055");
        // Tapping the second number dials it with ACTION_DIAL and a tel: URI of that exact text.
        Intent dial = shadowOf(hotel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:020-5550-1055"), dial.getData());

        // saddr comes from locate above and daddr is this seller's position; the test expects the
        // same avoid and language parameters for the browser and the maps app.
        String route = "http://maps.google.com/maps?saddr=17.99,102.63&daddr=17.962,102.605&avoid=highway&language=zh-CN";
        tap(hotel, R.id.m_coll_rel); // no maps app: the route opens in a browser
        // The toast comes when nothing resolves the maps package, and the same route is then
        // opened as a plain view intent.
        assertEquals("您尚未安装谷歌地图", toast());
        Intent web = shadowOf(hotel).getNextStartedActivity();
        assertEquals(Uri.parse(route), web.getData());
        // The component the route intent is expected to target once the maps package is present.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        ResolveInfo app = new ResolveInfo(); // Google Maps is installed
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = maps.getPackageName();
        app.activityInfo.name = maps.getClassName();
        // Registering a resolve result for the route intent restricted to the maps package makes
        // the package manager report the app as installed for this intent.
        shadowOf(hotel.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(route)).setPackage(maps.getPackageName()), app);
        tap(hotel, R.id.m_coll_rel);
        // Now the route intent names the maps activity explicitly and carries the same URI.
        Intent map = shadowOf(hotel).getNextStartedActivity();
        assertEquals(maps, map.getComponent());
        assertEquals(Uri.parse(route), map.getData());

        DetailsActivity electronics = openSeller(backToMain(), "Vientiane Electronics").get();
        tap(electronics, R.id.m_details_phone);
        // A seller with a single number lists only that number under the same heading.
        assertEquals(Arrays.asList(hotel.getString(R.string.d_phone), "021-555-0104"), all(popup(), R.id.m_home_texts));
        // The overflow menu popup; its view is kept and clicked item by item, each click checked
        // through started before the next.
        tap(electronics, R.id.menu_add);
        View menu = popup();
        menu.findViewById(R.id.m_shouye_click).performClick();
        // Home, profile and collect items reopen MainActivity with index 0, 4 and 3; getIntExtra
        // defaults to 0, so this first check also holds when no index is put.
        assertEquals(0, started(electronics, MainActivity.class).getIntExtra("index", 0));
        menu.findViewById(R.id.m_sousuo_click).performClick();
        started(electronics, SearchActivity.class);
        menu.findViewById(R.id.m_wode_click).performClick();
        assertEquals(4, started(electronics, MainActivity.class).getIntExtra("index", 0));
        menu.findViewById(R.id.m_liuyan_click).performClick();
        // The message item passes this seller's id, 4, as the string extra l_id.
        assertEquals("4", started(electronics, LeaveActivity.class).getStringExtra("l_id"));
        menu.findViewById(R.id.m_shoucang_click).performClick();
        assertEquals(3, started(electronics, MainActivity.class).getIntExtra("index", 0));
        menu.findViewById(R.id.m_yuyan_click).performClick();
        started(electronics, LanguageActivity.class);
    }
}
