/*
 * Writes reviews for sellers through CommentActivity, then checks that the backend stores them and
 * that the details screen's reviews tab shows them. Photos are added through the grid's last cell,
 * whose dialog starts either the camera or the gallery picker. The test answers these requests
 * itself: it writes the camera file at the dialog's path and serves a gallery picture through a
 * stub content provider. After sending, the review screen opens the seller's details; the test
 * reads the review count and the reviews tab there, and fetches the photo URLs from the test
 * server to compare them byte for byte.
 */
package com.solnelor.itesabai.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.solnelor.itesabai.R;
import com.solnelor.itesabai.collection.bean.CommentActivity;
import com.solnelor.itesabai.home.details.DetailsActivity;
import com.solnelor.itesabai.home.fragment.EvaluationFragment;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.utils.UploadHeadDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/** A review with photos from the camera and the gallery is uploaded, stored and shown in the reviews tab. */
public class CommentTest extends HomeTestBase {

    /** The gallery: its one picture lies at PATH. */
    public static class Gallery extends ContentProvider {
        /**
         * The test sets this path before registering the provider, and each query returns it as
         * the only row.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has the single MediaStore DATA column, whatever projection the caller
            // asks for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the JPEG type.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write calls change nothing: insert returns null, and delete and update report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private CommentActivity openComment(MainActivity main, String seller) throws Exception {
        tap(main, R.id.main_tab_home);
        settle();
        // The home tab has to be shown before openSeller can find the seller's row.
        DetailsActivity details = openSeller(main, seller).get();
        tap(details, R.id.m_details_pj);
        return next(details, CommentActivity.class);
    }

    /** Taps the grid's "add" cell and the dialog's choice; returns the intent it starts. */
    private static Intent add(CommentActivity comment, int choice) throws Exception {
        GridView grid = comment.findViewById(R.id.gridview);
        settle();
        // The add cell is the grid's last item: with no photos it is item 0, and after one photo
        // it is item 1.
        int last = grid.getAdapter().getCount() - 1;
        // performItemClick needs the cell's child view, which exists only after settle has laid
        // out the grid.
        grid.performItemClick(grid.getChildAt(last), last, last);
        // The choice is the id of the camera or picture entry in the dialog the click opened.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // The request is removed from the queue, and its intent is returned because receiveResult
        // later needs it to route the answer.
        return shadowOf(comment).getNextStartedActivityForResult().intent;
    }

    /** Whether the review screen has opened the seller's details (the last screen it started). */
    private static boolean detailsOpened(CommentActivity comment) {
        // Peeking does not remove the intent, so the wait loops can call this check again and
        // again.
        Intent intent = shadowOf(comment).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(DetailsActivity.class.getName());
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void reviewWithCameraAndGalleryPhotosShowsInTheReviewsTab() throws Exception {
        // Both permissions are granted before the screen opens, so any check the app makes for the
        // camera and the gallery passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CommentActivity comment = openComment(logIn(), "Riverside Hotel");

        Intent camera = add(comment, R.id.m_tv_camera);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // Five bytes that begin with FF D8, the JPEG start marker.
        byte[] shot = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        File file = new File(UploadHeadDialog.mCameraPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), shot); // the camera app writes its picture there
        // The data is null, so the picture reaches the app only through the file at mCameraPath.
        shadowOf(comment).receiveResult(camera, Activity.RESULT_OK, null);

        Intent pick = add(comment, R.id.m_tv_picture);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7, 6};
        File picked = File.createTempFile("gallery", ".jpg");
        Files.write(picked.toPath(), picture);
        Gallery.path = picked.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Two photos plus the add cell make three grid items.
        assertEquals(3, ((GridView) comment.findViewById(R.id.gridview)).getAdapter().getCount());

        type(comment, R.id.et_content, "Lovely view of the river.");
        tap(comment, R.id.tv_sure);
        // Sending is asynchronous, and success shows as the details screen being started.
        waitUntil(() -> detailsOpened(comment));
        DetailsActivity details = nextController(comment, DetailsActivity.class).get();
        // x_mesage shows the review count, and "1" means the new review has been stored.
        waitUntil(() -> "1".equals(text(details, R.id.x_mesage)));
        // Tab 3 of the details screen holds the EvaluationFragment with the reviews.
        android.view.View reviews = DetailsTest.tab(details, 3, EvaluationFragment.class);
        assertEquals("Zhang San", all(reviews, R.id.m_name).get(0));
        assertEquals("Lovely view of the river.", all(reviews, R.id.m_comment).get(0));
        GridView photos = reviews.findViewById(R.id.m_grid);
        assertEquals(2, photos.getAdapter().getCount());
        // The grid lists the photos in reverse order of adding, gallery first and camera second;
        // each item is a path that is joined to the server URL.
        assertArrayEquals(picture, fetch(server.url() + photos.getAdapter().getItem(0)));
        assertArrayEquals(shot, fetch(server.url() + photos.getAdapter().getItem(1)));
    }

    @Test
    public void emptyReviewIsNotSentAndOneWithoutPhotosIs() throws Exception {
        CommentActivity comment = openComment(logIn(), "Patuxai Guesthouse");
        // An empty review sends nothing, so the details screen never opens.
        tap(comment, R.id.tv_sure);
        settle();
        assertFalse(detailsOpened(comment));

        type(comment, R.id.et_content, "Clean and quiet.");
        tap(comment, R.id.tv_sure);
        waitUntil(() -> detailsOpened(comment));
        DetailsActivity details = nextController(comment, DetailsActivity.class).get();
        waitUntil(() -> "1".equals(text(details, R.id.x_mesage)));
        android.view.View reviews = DetailsTest.tab(details, 3, EvaluationFragment.class);
        assertEquals(Arrays.asList("Clean and quiet."), all(reviews, R.id.m_comment));
        // A review without photos hides its photo grid.
        assertEquals(android.view.View.GONE, reviews.findViewById(R.id.m_grid).getVisibility());
    }
}
