/*
 * Fills the join form in PopularizeActivity, opened from the home tab's m_home_jia view, and
 * checks what reaches the server's joins list. A category is chosen in two steps, ClassActivty
 * then ClassActivty_xia, each finishing after its tap; pick then drives the form through a
 * lifecycle cycle as if it came back to the front. The second test presses submit with one more
 * field filled each time and expects the toast of the first empty field, with nothing sent.
 */
package com.solnelor.itesabai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.me.activity.ClassActivty;
import com.solnelor.itesabai.me.activity.ClassActivty_xia;
import com.solnelor.itesabai.me.activity.PopularizeActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

/** The join application with its category and sub-category reaches /seller/joinIn; each empty field gives its toast. */
public class JoinTest extends HomeTestBase {

    private ActivityController<PopularizeActivity> openJoin(MainActivity main) throws Exception {
        home(main).findViewById(R.id.m_home_jia).performClick();
        // Returns the controller rather than the activity so pick can drive the form's lifecycle.
        return nextController(main, PopularizeActivity.class);
    }

    /** Picks the category and sub-category through the two list screens, back on the form. */
    private static void pick(ActivityController<PopularizeActivity> join, String category, String sub) throws Exception {
        tap(join.get(), R.id.m_pop_fenlei);
        ClassActivty classes = next(join.get(), ClassActivty.class);
        // The category list fills from the server, so the row is awaited before it is tapped.
        waitUntil(() -> find(classes.findViewById(R.id.act_class_res), category) != null);
        tapItem(classes.findViewById(R.id.act_class_res), R.id.item_class_lin, category);
        // Tapping a category finishes the list and starts the sub-category screen, titled with
        // that category.
        assertTrue(classes.isFinishing());
        ClassActivty_xia subs = next(classes, ClassActivty_xia.class);
        assertEquals(category, text(subs, R.id.m_title));
        waitUntil(() -> find(subs.findViewById(R.id.act_class_res), sub) != null);
        tapItem(subs.findViewById(R.id.act_class_res), R.id.item_class_lin, sub);
        assertTrue(subs.isFinishing());
        // The form is paused, stopped and brought back so it goes through the callbacks of a
        // return from the pickers; the label checks after pick read it only after this.
        join.pause().stop().restart().start().resume();
    }

    @Test
    public void applicationWithItsCategoryReachesTheServer() throws Exception {
        ActivityController<PopularizeActivity> controller = openJoin(launch());
        PopularizeActivity join = controller.get();
        pick(controller, "Restaurants", "Chinese food");
        // The label joins category and sub-category with " --".
        assertEquals("Restaurants --Chinese food", text(join, R.id.m_pop_fenlei_name));
        pick(controller, "Beauty", "Spas"); // a second choice replaces the first
        assertEquals("Beauty --Spas", text(join, R.id.m_pop_fenlei_name));
        type(join, R.id.m_pop_name, "Green Spa");
        type(join, R.id.m_pop_phone, "020-5550-7777");
        type(join, R.id.m_pop_dianzhi, "7 Samsenthai Rd");
        type(join, R.id.m_pop_edit, "Massage and sauna.");
        tap(join, R.id.m_pop_button);
        waitUntil(join::isFinishing);
        assertEquals("Your application has been submitted", toast());
        Map<String, String> row = server.joins().get(0);
        // The address field m_pop_dianzhi is sent as email; classify_fid 5 and classify_id 502
        // belong to Beauty and Spas, so the replaced choice also reached the request.
        assertEquals(Arrays.asList("Green Spa", "020-5550-7777", "7 Samsenthai Rd", "Massage and sauna.", "5", "502"),
                Arrays.asList(row.get("name"), row.get("phone"), row.get("email"), row.get("content"),
                        row.get("classify_fid"), row.get("classify_id")));
    }

    @Test
    public void eachEmptyFieldGivesItsToastAndSendsNothing() throws Exception {
        PopularizeActivity join = openJoin(launch()).get();
        int[] fields = {R.id.m_pop_name, R.id.m_pop_phone, R.id.m_pop_dianzhi, R.id.m_pop_edit};
        int[] toasts = {R.string.toast_gs, R.string.toast_phone, R.string.toast_dizhi, R.string.toast_jj};
        // On pass i, fields 0 to i-1 hold "x" and field i is empty, so the toast is that field's:
        // name, then phone, address and description.
        for (int i = 0; i < fields.length; i++) {
            tap(join, R.id.m_pop_button);
            assertEquals(join.getString(toasts[i]), toast());
            type(join, fields[i], "x");
        }
        // After the loop all four fields are filled but submit is not pressed again, so nothing
        // may reach the server and the form stays open.
        settle();
        assertTrue(server.joins().isEmpty());
        assertTrue(!join.isFinishing());
    }
}
