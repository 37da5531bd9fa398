package com.solnelor.itesabai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnelor.itesabai.AppTestBase;
import com.solnelor.itesabai.R;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the home, seller and form tests: texts on screen, taps on list rows, popups. */
public abstract class HomeTestBase extends AppTestBase {

    static List<String> texts(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    /** The texts of the shown views of this id under root (e.g. one per list row). */
    static List<String> all(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view of id (the text's own view or an ancestor) that holds the text. */
    static void tapItem(View root, int id, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The content of the popup window shown last. */
    static View popup() throws Exception {
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The intent the activity started last, checked against the class. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The device reports this position to the launcher, which keeps it. */
    static void locate(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** The home tab's view, once /index/index has filled it. */
    View home(MainActivity main) throws Exception {
        View home = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        waitUntil(() -> find(home, "Lao Kitchen") != null);
        return home;
    }

    /** From the home page, taps the seller's item and opens its details once loaded. */
    ActivityController<DetailsActivity> openSeller(MainActivity main, String name) throws Exception {
        tapItem(home(main), R.id.m_home_lin, name);
        ActivityController<DetailsActivity> details = nextController(main, DetailsActivity.class);
        waitUntil(() -> name.equals(text(details.get(), R.id.m_details_title)));
        return details;
    }
}
