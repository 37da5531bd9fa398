/*
 * Exercises the news item screen that opens from a news list row. It covers the item's web page,
 * comment count, like and collect icons, share popup, the comment list with per-comment likes and
 * deletes, and the replies screen of a comment. The small helpers read a TextView's text, read the
 * resource id an ImageView's drawable was made from, and post a comment and wait for it to appear.
 * Changes made in one step are checked again by reopening the item, so each reopened screen shows
 * what the server stored rather than what the screen kept locally.
 */
package com.solnelor.itesabai;

import static com.solnelor.itesabai.NewsTest.inRow;
import static com.solnelor.itesabai.NewsTest.newsTab;
import static com.solnelor.itesabai.NewsTest.openItem;
import static com.solnelor.itesabai.NewsTest.page;
import static com.solnelor.itesabai.NewsTest.tapForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.itesabai.information.InforDelActivity;
import com.solnelor.itesabai.information.User_DynamicDelActiivty2;
import com.solnelor.itesabai.solnelor.activity.LogActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A news item: its page, comments, comment, like, collect, share; its comments and replies. */
@Config(qualifiers = "h1500dp") // a screen tall enough to show every row
public class NewsItemTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records which resource a drawable was created from, so icon checks compare
     * mipmap ids rather than pixels.
     */
    private static int icon(android.app.Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The comment is typed into the chat box and sent, and the helper waits for the comment toast.
     * It then waits again until the comment list shows the text, because the list refreshes only
     * after the server has answered.
     */
    private static void comment(InforDelActivity item, String text) throws Exception {
        type(item, R.id.item_chat_edit, text);
        tapForToast(item.findViewById(R.id.item_chat_fasong), item.getString(R.string.text_pl));
        waitUntil(() -> find(item.findViewById(R.id.m_zx_del_rec), text) != null);
    }

    @Test
    public void commentLikeCollectAndShareANewsItem() throws Exception {
        MainActivity main = logIn();
        View news = newsTab(main);
        InforDelActivity item = openItem(main, page(news, 0), "New night market opens by the river");
        // The item's web view loads the information page for id 1, with the English language
        // parameter.
        assertTrue(shadowOf((WebView) item.findViewById(R.id.m_del_web)).getLastLoadedUrl().endsWith("/information/information?id=1&language=en"));
        assertEquals("1", text(item, R.id.m_del_zx_num));
        // A comment row's texts come in this order: author, comment, time, like count and reply
        // count. The like count at index 3 is used again in a later test.
        assertEquals(Arrays.asList("Li Si", "Great place for dinner!", "2024-03-10 20:00:00", "0", "1"), texts(item.findViewById(R.id.m_zx_del_rec)));

        comment(item, "Lovely evening by the river");
        // Sending clears the box and raises the comment count from 1 to 2, and the new comment is
        // listed first.
        assertEquals("", text(item, R.id.item_chat_edit));
        assertEquals("2", text(item, R.id.m_del_zx_num));
        assertEquals("Zhang San", texts(item.findViewById(R.id.m_zx_del_rec)).get(0));
        // A like raises the item's like count to 1 and swaps the icon to the liked mipmap.
        // Collecting likewise swaps its icon.
        tapForToast(item.findViewById(R.id.m_lin_zan), item.getString(R.string.text_dz));
        waitUntil(() -> text(item, R.id.m_del_zx_zan).equals("1"));
        assertEquals(R.mipmap.zx_zan_yess, icon(item, R.id.m_lin_zan));
        tapForToast(item.findViewById(R.id.m_lin_sc), item.getString(R.string.text_shoucang));
        assertEquals(R.mipmap.zx_sc_uess, icon(item, R.id.m_lin_sc));
        // The share button opens a popup window, and tapping that popup's row shows the share
        // toast.
        item.findViewById(R.id.m_lin_fx).performClick();
        View share = shadowOf(item.getApplication()).getLatestPopupWindow().getContentView();
        tapForToast(share.findViewById(R.id.item_pop_wx), item.getString(R.string.share_su));

        // the server reads back the comment, the like and the collect
        InforDelActivity again = openItem(main, page(news, 0), "New night market opens by the river");
        assertEquals("2", text(again, R.id.m_del_zx_num));
        assertEquals("1", text(again, R.id.m_del_zx_zan));
        assertEquals(R.mipmap.zx_zan_yess, icon(again, R.id.m_lin_zan));
        assertEquals(R.mipmap.zx_sc_uess, icon(again, R.id.m_lin_sc));
        // a second tap takes the like and the collect back
        again.findViewById(R.id.m_lin_zan).performClick();
        waitUntil(() -> text(again, R.id.m_del_zx_zan).equals("0"));
        again.findViewById(R.id.m_lin_sc).performClick();
        waitUntil(() -> icon(again, R.id.m_lin_sc) == R.mipmap.zx_sc_nos);
        // A third opening confirms that the server has cleared both the like and the collect.
        InforDelActivity third = openItem(main, page(news, 0), "New night market opens by the river");
        assertEquals(R.mipmap.zx_zan_no, icon(third, R.id.m_lin_zan));
        assertEquals(R.mipmap.zx_sc_nos, icon(third, R.id.m_lin_sc));
    }

    @Test
    public void anItemWithAnotherPageTypeReloadsItsShownPage() throws Exception {
        // The item with id 4 on the Business page shows its page in a WebView placed inside
        // ll_veido, while m_del_web stays hidden and empty.
        MainActivity main = logIn();
        InforDelActivity item = openItem(main, page(newsTab(main), 1), "Electronics prices fall");
        ViewGroup shown = item.findViewById(R.id.ll_veido);
        assertEquals(View.GONE, item.findViewById(R.id.m_del_web).getVisibility());
        WebView page = (WebView) shown.getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/information/information?id=4&language=en"));
        // The like and the comment each reload the shown page, which gives two reloads. The
        // reloads must not add a second WebView to the container.
        tapForToast(item.findViewById(R.id.m_lin_zan), item.getString(R.string.text_dz));
        comment(item, "Good for buyers");
        assertEquals(2, shadowOf(page).getReloadInvocations());
        assertEquals(1, shown.getChildCount());
        assertEquals(0, ((ViewGroup) item.findViewById(R.id.m_del_web)).getChildCount());
    }

    @Test
    public void commentingNeedsTextAndALoginAsDoLikeCollectAndReplies() throws Exception {
        // Not logged in: send, like and collect each open the login screen. The box holds text
        // only for send, so that send is refused for the missing login and not for empty text.
        MainActivity main = launch();
        View news = newsTab(main);
        InforDelActivity item = openItem(main, page(news, 0), "New night market opens by the river");
        for (int id : new int[] {R.id.item_chat_fasong, R.id.m_lin_zan, R.id.m_lin_sc}) {
            type(item, R.id.item_chat_edit, id == R.id.item_chat_fasong ? "Hello" : "");
            tap(item, id);
            next(item, LogActivity.class);
        }
        // The reply button of a comment also needs a login. Afterwards the counts are still 1
        // comment and 0 likes, so none of the refused taps changed anything.
        inRow(item.findViewById(R.id.m_zx_del_rec), "Great place for dinner!", R.id.m_dy_rel_pl).performClick();
        next(item, LogActivity.class);
        assertEquals("1", text(item, R.id.m_del_zx_num));
        assertEquals("0", text(item, R.id.m_del_zx_zan));

        // Once logged in, sending with an empty box shows the empty-content toast, and the comment
        // count stays at 1.
        main = logIn();
        item = openItem(main, page(newsTab(main), 0), "New night market opens by the river");
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_chat_fasong).getVisibility());
        tapForToast(item.findViewById(R.id.item_chat_fasong), item.getString(R.string.zx_del_nerong));
        assertEquals("1", text(item, R.id.m_del_zx_num));
    }

    @Test
    public void likeAndDeleteCommentsReplyAndDeleteReplies() throws Exception {
        MainActivity main = logIn();
        View news = newsTab(main);
        InforDelActivity item = openItem(main, page(news, 0), "New night market opens by the river");
        View list = item.findViewById(R.id.m_zx_del_rec);
        // another's comment: liked once, then "already liked"
        inRow(list, "Great place for dinner!", R.id.m_dy_rel_zan).performClick();
        // Index 3 of the row texts is that comment's like count. Liking a comment leaves the
        // item's own like count at 0 and sets no drawable on it.
        waitUntil(() -> texts(item.findViewById(R.id.m_zx_del_rec)).get(3).equals("1"));
        assertNull(((TextView) item.findViewById(R.id.m_del_zx_zan)).getCompoundDrawablesRelative()[0]);
        assertEquals("0", text(item, R.id.m_del_zx_zan));
        // A second like on the same comment is refused with a toast, and the comment's like count
        // stays at 1.
        tapForToast(inRow(item.findViewById(R.id.m_zx_del_rec), "Great place for dinner!", R.id.m_dy_rel_zan),
                item.getString(R.string.zx_del_tosh));
        assertEquals("1", texts(item.findViewById(R.id.m_zx_del_rec)).get(3));
        // only one's own comment has a delete label
        assertNull(find(item.findViewById(R.id.m_zx_del_rec), item.getString(R.string.zx_del_shanchu)));
        // A comment just posted by the user has a delete button. Deleting it removes the row and
        // brings the item's count back to 1.
        comment(item, "Mine to delete");
        tapForToast(inRow(item.findViewById(R.id.m_zx_del_rec), "Mine to delete", R.id.m_dy_rel_deltes), item.getString(R.string.text_sc));
        waitUntil(() -> find(item.findViewById(R.id.m_zx_del_rec), "Mine to delete") == null);
        assertEquals("1", text(item, R.id.m_del_zx_num));

        // the replies of another's comment: reply, delete one's own reply
        inRow(item.findViewById(R.id.m_zx_del_rec), "Great place for dinner!", R.id.m_dy_rel_pl).performClick();
        // The replies screen shows the comment's author, text and reply count. m_dy_del_guanzhu
        // stays hidden here because the comment belongs to another user.
        User_DynamicDelActiivty2 replies = next(item, User_DynamicDelActiivty2.class);
        waitUntil(() -> text(replies, R.id.m_dy_del_num).equals("1"));
        assertEquals(Arrays.asList("Li Si", "Great place for dinner!", "1"), Arrays.asList(text(replies, R.id.m_dy_del_user_name),
                text(replies, R.id.m_dy_del_connect), text(replies, R.id.m_dy_del_num)));
        assertEquals(View.GONE, replies.findViewById(R.id.m_dy_del_guanzhu).getVisibility());
        // An empty reply is refused first. A typed reply then raises the reply count to 2 and
        // shows up in the list.
        tapForToast(replies.findViewById(R.id.item_chat_fasong), replies.getString(R.string.zx_del_nerong));
        type(replies, R.id.item_chat_edit, "See you there");
        tapForToast(replies.findViewById(R.id.item_chat_fasong), replies.getString(R.string.text_pl));
        waitUntil(() -> text(replies, R.id.m_dy_del_num).equals("2"));
        waitUntil(() -> texts(replies.findViewById(R.id.m_dy_del_rec)).containsAll(Arrays.asList("Zhang San", "See you there")));
        assertTrue(texts(replies.findViewById(R.id.m_dy_del_rec)).containsAll(Arrays.asList("Zhang San", "See you there")));
        // The existing reply's delete button removes that reply and lowers the reply count back to
        // 1.
        tapForToast(inRow(replies.findViewById(R.id.m_dy_del_rec), "Agreed, we went on Saturday.", R.id.m_dy_rel_deltes_2),
                replies.getString(R.string.text_sc));
        waitUntil(() -> text(replies, R.id.m_dy_del_num).equals("1"));
        waitUntil(() -> !texts(replies.findViewById(R.id.m_dy_del_rec)).contains("Agreed, we went on Saturday."));
        assertFalse(texts(replies.findViewById(R.id.m_dy_del_rec)).contains("Agreed, we went on Saturday."));

        // one's own comment with its replies is deleted from its replies screen
        InforDelActivity business = openItem(main, page(news, 1), "Small businesses can register online");
        // The m_dy_rel_lin row button starts the replies screen, which is built here from that
        // started intent through a controller and then set up.
        inRow(business.findViewById(R.id.m_zx_del_rec), "Good news for new shops.", R.id.m_dy_rel_lin).performClick();
        ActivityController<User_DynamicDelActiivty2> own = Robolectric.buildActivity(User_DynamicDelActiivty2.class,
                shadowOf(business).getNextStartedActivity()).setup();
        // For the user's own comment, m_dy_del_guanzhu becomes visible once the screen has loaded.
        // Tapping it deletes the comment, shows the delete toast and finishes the screen.
        waitUntil(() -> own.get().findViewById(R.id.m_dy_del_guanzhu).getVisibility() == View.VISIBLE);
        tapForToast(own.get().findViewById(R.id.m_dy_del_guanzhu), business.getString(R.string.text_sc));
        assertTrue(own.get().isFinishing());
        // Reopening the item shows a comment count of 0, so the comment and its replies are gone
        // on the server.
        business = openItem(main, page(news, 1), "Small businesses can register online");
        assertEquals("0", text(business, R.id.m_del_zx_num));
    }
}
