/*
 * Starts the local backend on port 8080, points the app at it through the backend.url property,
 * and runs the splash screen until it launches the main screen. After giving the main screen time
 * to load its data, it prints every visible text in its view tree and renders the window into a
 * PNG. Each step depends on the one before: the main screen is built from the splash's intent, and
 * the picture from the main screen's laid-out views.
 */
package com.solnelor.itesabai;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnelor.itesabai.me.activity.StartVedioActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The README's start command (not part of the test suite): starts the backend stand-in on
 * 127.0.0.1:8080 and runs the app from its launcher, through the splash countdown, to the main
 * screen; prints the texts it shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(8080);
        // The property is set before any activity is built, so the app's requests go to this
        // server.
        System.setProperty("backend.url", server.url());
        StartVedioActivity splash = Robolectric.buildActivity(StartVedioActivity.class).setup().get();
        // Advances the paused main looper by six seconds of simulated time, so the splash
        // countdown runs out and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen is built from the splash's own intent, so it receives whatever extras
        // the splash put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Thirty rounds of a 100 ms real sleep plus a looper drain, about three seconds in all,
        // give background requests time to answer and post their results.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        printTexts(root);
        // NATIVE graphics mode gives the decor view a real size and real drawing, so the bitmap
        // holds the rendered screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is hidden, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text are skipped, so only lines with content are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
