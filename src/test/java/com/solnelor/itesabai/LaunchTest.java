/*
 * Checks how the app starts: the splash counts down or is skipped into MainActivity, and the
 * "index" extra of the intent chooses which tab fragment is shown, both at creation and on a later
 * new intent. It also checks that the splash releases its location listeners when destroyed. A
 * further test makes sure that backend answers arriving after the main screen is destroyed cause
 * no failure.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.solnelor.itesabai.me.activity.StartVedioActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.fragmnet.CollectFragment;
import com.solnelor.itesabai.solnelor.fragmnet.HomeFragment;
import com.solnelor.itesabai.solnelor.fragmnet.InformationFragment;
import com.solnelor.itesabai.solnelor.fragmnet.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Start: the launcher's splash leads to MainActivity, whose extras pick the tab. */
public class LaunchTest extends AppTestBase {

    @Test
    public void countdownEndsInMainActivityOnTheHomeTab() throws Exception {
        ActivityController<StartVedioActivity> controller = Robolectric.buildActivity(StartVedioActivity.class).setup();
        StartVedioActivity splash = controller.get();
        LocationManager locations = (LocationManager) splash.getSystemService(Context.LOCATION_SERVICE);
        // The splash asks for location updates as soon as it is set up.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // Six seconds of main-looper time let the splash countdown run to its end without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        // The finished splash stops asking for location updates.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void skipOpensMainActivityAtOnce() throws Exception {
        MainActivity main = launch();
        assertTrue(shown(main) instanceof HomeFragment);
        tap(main, R.id.main_tab_me);
        settle();
        assertTrue(shown(main) instanceof MeFragment);
    }

    @Test
    public void indexExtraPicksTheTabAgainOnANewIntent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Index 3 opens the collect tab; the second intent, with index 1, switches an already
        // created activity to the information tab.
        intent.putExtra("index", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        assertTrue(shown(main) instanceof CollectFragment);
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index", 1).putExtra("postion", 7));
        settle();
        assertTrue(shown(main) instanceof InformationFragment);
        // The "postion" extra ends up in MainActivity's static field.
        assertEquals(7, MainActivity.postion);
    }

    @Test
    public void answersThatArriveAfterTheMainScreenClosedChangeNothing() throws Exception {
        logIn();
        synchronized (server) { // the backend answers only once the main screen is gone
            MainActivity main = launch();
            // Opening each of these tabs fires its backend requests, and they are all still
            // waiting when the screen is destroyed.
            for (int tab : new int[] {R.id.main_tab_news, R.id.main_tab_message, R.id.main_tab_me}) {
                tap(main, tab);
                shadowOf(Looper.getMainLooper()).idle();
            }
            mainController.pause().stop().destroy();
        }
        // The held requests are answered here; the test has no assertion and passes as long as
        // handling those late answers throws nothing.
        settle();
    }
}
