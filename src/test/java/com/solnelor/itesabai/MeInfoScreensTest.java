/*
 * Tests the me tab's information screens: about with its terms page, the charges page and its join
 * button, and feedback. shows searches a view tree for a TextView with an exact text. The empty
 * price list test swaps in a fixed-answer server with answering and afterwards points backend.url
 * back at the main backend. The feedback tests check that empty text is refused on the screen and
 * that blank text gets the server's message.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnelor.itesabai.me.activity.AboutActivity;
import com.solnelor.itesabai.me.activity.ChargesActivity;
import com.solnelor.itesabai.me.activity.ClauseActivity;
import com.solnelor.itesabai.me.activity.OpinionActivity;
import com.solnelor.itesabai.me.activity.PopularizeActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/** The me tab's information rows: charges, feedback and about with its terms. */
public class MeInfoScreensTest extends AppTestBase {

    /** Whether a TextView under view shows exactly this text. */
    private static boolean shows(View view, String text) {
        // Checks the view itself before its children, so a matching root returns at once; a plain
        // non-group view with other text gives false.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first and stops at the first match.
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aboutOpensTheTerms() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_guanyu);
        AboutActivity about = next(main, AboutActivity.class);
        // The about screen's title must be the app's R.string.women text.
        assertEquals(about.getString(R.string.women), ((TextView) about.findViewById(R.id.m_title)).getText().toString());
        tap(about, R.id.m_me_clause);
        ClauseActivity clause = next(about, ClauseActivity.class);
        // The terms text is searched for in the whole window, so it is found wherever it sits in
        // the layout.
        assertTrue(shows(clause.getWindow().getDecorView(), clause.getString(R.string.scr_clause_text)));
        tap(clause, R.id.m_fh);
        assertTrue(clause.isFinishing());
    }

    @Test
    public void chargesLoadsThePriceListPageAndOpensTheJoinApplication() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_shoufei);
        ChargesActivity charges = next(main, ChargesActivity.class);
        WebView web = (WebView) charges.findViewById(R.id.m_shoufei_web);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page path is the one /user/pricelist answers (pricelist_path in data.json).
        assertEquals("/user/pricelist/page", new URL(shadowOf(web).getLastLoadedUrl()).getPath());
        tap(charges, R.id.m_right);
        Intent join = shadowOf(charges).getNextStartedActivity();
        assertEquals(PopularizeActivity.class.getName(), join.getComponent().getClassName());
        // The join screen receives the resource id of its title as an int extra, with 0 meaning
        // none.
        assertEquals(R.string.me_jiameng2, join.getIntExtra("join_name", 0));
    }

    @Test
    public void anEmptyPriceListLeavesThePageBlank() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.main_tab_me);
        settle();
        // A server whose price list is empty: success with no entries.
        AtomicInteger answers = new AtomicInteger();
        // This server answers every request with success and an empty data array, and counts its
        // answers so the test knows when the page request has been handled.
        HttpServer empty = answering("{\"status\":\"success\",\"success\":true,\"msg\":\"\",\"data\":[]}", answers);
        try {
            tap(main, R.id.m_me_shoufei);
            ChargesActivity charges = next(main, ChargesActivity.class);
            // Settling after the first answer gives the screen time to act on it; with no entries
            // it loads no URL and stays open.
            waitUntil(() -> answers.get() > 0);
            settle();
            assertNull(shadowOf((WebView) charges.findViewById(R.id.m_shoufei_web)).getLastLoadedUrl());
            assertFalse(charges.isFinishing());
        } finally {
            // The fixed server is stopped and backend.url restored even when an assertion fails,
            // so later tests reach the real backend.
            empty.stop(0);
            System.setProperty("backend.url", server.url());
        }
    }

    @Test
    public void feedbackIsSentAndEmptyTextIsRefused() throws Exception {
        // Sending feedback needs a logged-in user, which logIn provides.
        MainActivity main = logIn();
        tap(main, R.id.m_me_yijian);
        OpinionActivity opinion = next(main, OpinionActivity.class);
        tap(opinion, R.id.m_yi_button);
        assertEquals(opinion.getString(R.string.toast_yj), toast());
        type(opinion, R.id.m_yi_edit, "The map search is slow");
        tap(opinion, R.id.m_yi_button);
        waitUntil(opinion::isFinishing);
        assertEquals("Thank you for your feedback", toast());
    }

    @Test
    public void blankFeedbackShowsTheServersMessage() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_yijian);
        OpinionActivity opinion = next(main, OpinionActivity.class);
        // Whitespace-only text gets past the screen's empty check and reaches the server, which
        // answers with its own message.
        type(opinion, R.id.m_yi_edit, "   ");
        tap(opinion, R.id.m_yi_button);
        waitUntil(() -> "Missing content".equals(toast()));
        assertFalse(opinion.isFinishing());
    }
}
