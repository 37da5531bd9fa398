/*
 * Checks the language the app shows and sends to the backend, by recording every request through a
 * local proxy. startProxy runs before each test: it opens the proxy, points the backend.url system
 * property at it, and each forwarded POST is appended to sent. sentTo filters that log by path.
 * choose drives the language picker and rebuilds the MainActivity it restarts, clearing sent first
 * so that the next /index/index entry belongs to the new screen. Tests cover the first-run default
 * taken from the device locale, the visit count reported from the splash, and picking a language
 * from three screens.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.me.activity.LanguageActivity;
import com.solnelor.itesabai.me.activity.SetActivity;
import com.solnelor.itesabai.me.activity.StartVedioActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The splash stores the language defaults and reports the visit of a logged-in
 * user; LanguageActivity switches the strings and the language every request carries. A
 * recording proxy in front of the backend stand-in shows what the app sent.
 */
public class LanguageTest extends AppTestBase {

    /** "path form -> answer" of each POST that reached the backend, in order. */
    private final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Local proxy placed between the app and the backend; it is stopped after each test.
     */
    private HttpServer proxy;

    @Before
    public void startProxy() throws IOException {
        // Read once here so the handler forwards to the real backend even after backend.url is
        // pointed at the proxy below.
        final String backend = server.url();
        // Port 0 lets the system pick a free port, which is read back from getAddress() once the
        // proxy has started.
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // The body has to be read before forwarding, because it is both resent to the
                // backend and recorded.
                byte[] body = readAll(ex.getRequestBody());
                HttpURLConnection c = (HttpURLConnection) new URL(backend + ex.getRequestURI()).openConnection();
                c.setRequestMethod(ex.getRequestMethod());
                // Only requests with a body get a Content-Type and an output stream; setDoOutput
                // must come before getOutputStream or the connection refuses to write.
                if (body.length > 0) {
                    c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
                    c.setDoOutput(true);
                    c.getOutputStream().write(body);
                }
                // Reading the backend's answer completes the forwarded request; its bytes are both
                // recorded and relayed to the app.
                byte[] answer = readAll(c.getInputStream());
                // The entry is recorded as path, URL-decoded form, then the answer, e.g.
                // "/index/login user_id=1 -> {...}", which is the shape that sentTo and the regex
                // in visitCountReachesTheServerOnlyWhenLoggedIn match against.
                sent.add(ex.getRequestURI().getPath() + " " + URLDecoder.decode(new String(body, "UTF-8"), "UTF-8")
                        + " -> " + new String(answer, "UTF-8"));
                // The length sent in the headers is the exact byte count of the answer that is
                // written next.
                ex.sendResponseHeaders(c.getResponseCode(), answer.length);
                ex.getResponseBody().write(answer);
                ex.close();
            }
        });
        proxy.start();
        // From here on the app's requests go to the proxy instead of straight to the backend.
        System.setProperty("backend.url", "http://127.0.0.1:" + proxy.getAddress().getPort());
    }

    @After
    public void stopProxy() {
        proxy.stop(0);
    }

    /**
     * Copies the stream until read reports no more bytes and returns everything read; an empty
     * stream gives an empty array.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    /** The requests sent to path since the last clear. */
    private List<String> sentTo(String path) {
        List<String> list = new ArrayList<>();
        // A synchronizedList must be locked by hand while it is iterated, because the proxy thread
        // may add entries at the same time.
        synchronized (sent) {
            for (String s : sent) {
                // The trailing space keeps a path from matching a longer one that starts with it:
                // "/index/index" does not pick up "/index/indexX ...".
                if (s.startsWith(path + " ")) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a language in LanguageActivity and opens the MainActivity it starts anew. */
    private MainActivity choose(Activity from, int language) throws Exception {
        LanguageActivity picker = next(from, LanguageActivity.class);
        tap(picker, language);
        // The picker must close itself after a tap; the restart intent that it queued is then read
        // from its shadow.
        assertTrue(picker.isFinishing());
        Intent restart = shadowOf(picker).getNextStartedActivity();
        // Both flags together mean the app's old task is cleared and the main screen starts over
        // with the new language.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // Clearing here makes entry 0 of sentTo("/index/index") the request of the rebuilt screen,
        // so callers can check its language.
        sent.clear();
        // The rebuilt activity is stored in the inherited mainController so that helpers working
        // on it see the new screen.
        mainController = Robolectric.buildActivity(MainActivity.class, restart).setup();
        MainActivity main = mainController.get();
        waitUntil(() -> !sentTo("/index/index").isEmpty());
        return main;
    }

    @Test
    public void firstRunOnAnEnglishDeviceStoresEnglish() throws Exception {
        StartVedioActivity splash = Robolectric.buildActivity(StartVedioActivity.class).setup().get();
        // Moves the main looper's clock forward 1.1 seconds so the splash's timed work runs before
        // its skip label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(text(splash, R.id.tv_skip).endsWith(" Skip"));
        tap(splash, R.id.tv_skip);
        MainActivity main = next(splash, MainActivity.class);
        assertEquals("Home", text(main, R.id.main_tab_home));
        waitUntil(() -> !sentTo("/index/index").isEmpty());
        assertTrue(sentTo("/index/index").get(0).contains("language=en"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void firstRunOnAChineseDeviceStoresChinese() throws Exception {
        MainActivity main = launch();
        assertEquals("首页", text(main, R.id.main_tab_home));
        waitUntil(() -> !sentTo("/index/index").isEmpty());
        assertTrue(sentTo("/index/index").get(0).contains("language=zh"));
    }

    @Test
    public void visitCountReachesTheServerOnlyWhenLoggedIn() throws Exception {
        // A launch without logging in must send no /index/login request at all.
        launch();
        settle();
        assertTrue(sentTo("/index/login").isEmpty());
        logIn();
        // Each new splash of a logged-in user sends one visit; the backend's answer counts them,
        // so the first shows visits 1 and the second visits 2.
        Robolectric.buildActivity(StartVedioActivity.class).setup();
        waitUntil(() -> !sentTo("/index/login").isEmpty());
        assertTrue(sentTo("/index/login").get(0).matches("/index/login user_id=1 -> .*\"visits\":1.*"));
        Robolectric.buildActivity(StartVedioActivity.class).setup();
        waitUntil(() -> sentTo("/index/login").size() == 2);
        assertTrue(sentTo("/index/login").get(1).contains("\"visits\":2"));
    }

    @Test
    public void languageChosenFromHomeSettingsAndDetailsIsShownAndSent() throws Exception {
        MainActivity main = launch();
        waitUntil(() -> !sentTo("/index/index").isEmpty());
        // Home top bar: Chinese
        tap(main, R.id.m_home_yuyan);
        main = choose(main, R.id.m_language_ch);
        assertEquals("首页", text(main, R.id.main_tab_home));
        assertTrue(sentTo("/index/index").get(0).contains("language=zh"));

        // Settings: English, which the settings row names afterwards
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_shezhi);
        SetActivity set = next(main, SetActivity.class);
        // Right after Chinese was picked, the settings row names the current language.
        assertEquals("中文", text(set, R.id.m_set_name));
        tap(set, R.id.m_set_yuyan);
        main = choose(set, R.id.m_language_en);
        assertEquals("Home", text(main, R.id.main_tab_home));
        assertTrue(sentTo("/index/index").get(0).contains("language=en"));

        // Details menu: Lao
        RecyclerView grid = main.findViewById(R.id.m_home_gong_rec);
        // The grid fills only after the home data arrives, so the test waits before clicking its
        // first item.
        waitUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.m_home_lin).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        Toolbar bar = details.findViewById(R.id.t_tool);
        // The toolbar menu is inflated later, so the test waits for the item before triggering it;
        // the popup it opens holds the language entry.
        waitUntil(() -> bar.getMenu().findItem(R.id.menu_add) != null);
        bar.getMenu().performIdentifierAction(R.id.menu_add, 0);
        shadowOf(details.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.m_yuyan_click).performClick();
        main = choose(details, R.id.m_language_lo);
        assertTrue(sentTo("/index/index").get(0).contains("language=lo"));
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_shezhi);
        // no Lao strings: the default (Chinese) ones show
        assertEquals("老挝语", text(next(main, SetActivity.class), R.id.m_set_name));
    }
}
