/*
 * Drives the profile screen opened from the me tab's picture. It checks that name, sex and
 * birthday load from the server, and that a picture can come from the gallery or the camera, be
 * cropped and be uploaded. It also edits the name, sex and birthday and saves them. Platform
 * answers are played through Robolectric: deny() refuses permission requests, answer() and crop()
 * answer started requests, and MediaStoreScan answers the media store's scan call with a file
 * address. The second test checks that a missing login, refused permissions, removed storage or a
 * future birthday each refuse the change.
 */
package com.solnelor.itesabai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnelor.itesabai.me.activity.AuthenticationActivity2;
import com.solnelor.itesabai.me.activity.NameActivity;
import com.solnelor.itesabai.solnelor.activity.MainActivity;
import com.solnelor.itesabai.solnelor.tools.TailorTukuUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

/** AuthenticationActivity2: the profile from the me tab's picture. */
public class ProfileTest extends AppTestBase {

    /**
     * The media store's file scan, which the platform calls when the camera request leaves the
     * app with a file address (targetSdk below 30): it answers with the address of the file.
     */
    public static class MediaStoreScan extends ContentProvider {
        /**
         * The returned bundle carries, as its stream extra, the file address built from arg, which
         * is the path passed to the scan call.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Returning true reports a successful start, so Robolectric can register the provider
         * under the media store authority.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The other operations are not used by these tests and answer null or 0.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so that work posted by result handlers
        // finishes before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AuthenticationActivity2 openProfile(MainActivity main) throws Exception {
        tap(main, R.id.m_me_img);
        AuthenticationActivity2 auth = next(main, AuthenticationActivity2.class);
        // A non-empty name field marks the profile as loaded from the server.
        waitUntil(() -> text(auth, R.id.act_auth_names).length() > 0);
        return auth;
    }

    /** The path of the picture address Glide was last asked to show in view. */
    private static String shownPath(View view) throws Exception {
        // The request stored as the view's tag holds, in its private model field, the address
        // being shown. That address is read by reflection and reduced to its path, so the host and
        // port do not matter.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return new URL(model.get(request).toString()).getPath();
    }

    /** Taps a row of the picture popup (gallery or camera). */
    private static void pictureFrom(AuthenticationActivity2 auth, int row) {
        tap(auth, R.id.act_auth_touxiang);
        shadowOf(auth.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
    }

    /** The user refuses the permissions asked last, through the platform's answer; returns them. */
    private static String[] deny(Activity activity) {
        // The permission request appears as a started intent with the platform's
        // REQUEST_PERMISSIONS action. Answering it with every result set to denied delivers the
        // refusal the way the platform would.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        // The started intents are cleared so that later checks see only intents started after the
        // refusal.
        shadowOf(activity).clearNextStartedActivities();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] denied = new int[names.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
        return names;
    }

    /** Answers the request the activity started last with RESULT_OK and data. */
    private static Intent answer(Activity activity, Intent data) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertNotNull(request);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        // idle() lets the work the result handler posted run before the caller checks anything.
        idle();
        return request;
    }

    /** Answers the crop request with a cropped picture of the given colour in the crop file. */
    private void crop(AuthenticationActivity2 auth, int colour) throws Exception {
        // The crop result is read from the shared picture file, so the file is filled with a 70 by
        // 70 JPEG of the given colour before the crop request is answered.
        Bitmap picture = Bitmap.createBitmap(70, 70, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(TailorTukuUtils.getPicFile())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent request = answer(auth, new Intent());
        // The answered request must be the crop action, which shows that the previous answer led
        // on to cropping.
        assertEquals("com.android.camera.action.CROP", request.getAction());
    }

    @Test
    public void profileIsEditedSavedAndShownOnTheMePage() throws Exception {
        // Permissions are granted, external storage is mounted and the scan provider is registered
        // beforehand, so no check along the picture path refuses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreScan.class, MediaStore.AUTHORITY);
        MainActivity main = logIn();
        AuthenticationActivity2 auth = openProfile(main);
        assertEquals("Zhang San", text(auth, R.id.act_auth_names));
        assertEquals(auth.getString(R.string.x_nan), text(auth, R.id.act_auth_sexs));
        assertEquals("1990-05-20", text(auth, R.id.act_auth_birthdays));

        // Gallery: the picked picture goes to the crop step, whose result is uploaded.
        pictureFrom(auth, R.id.tv_popupwindow_picKu);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The pick answer carries a content address, and the crop request started next must
        // receive that same address.
        assertEquals(Intent.ACTION_PICK, answer(auth, new Intent().setData(picked)).getAction());
        assertEquals(picked, shadowOf(auth).peekNextStartedActivityForResult().intent.getData());
        crop(auth, 0xFF2266AA);
        View icon = auth.findViewById(R.id.m_img_icon);
        // The upload returns a path under /upload/, and the icon then loads that path.
        waitUntil(() -> shownPath(icon).startsWith("/upload/"));
        String firstUpload = shownPath(icon);
        // Camera: the shot is cropped too.
        pictureFrom(auth, R.id.tv_popupwindow_pic);
        Intent shot = shadowOf(auth).peekNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera is asked to write to the shared picture file's address. The test writes a 200
        // by 200 JPEG there before answering, as a camera would.
        assertEquals(Uri.fromFile(TailorTukuUtils.getPicFile()), shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        try (FileOutputStream out = new FileOutputStream(TailorTukuUtils.getPicFile())) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answer(auth, new Intent());
        crop(auth, 0xFFAA6622);
        // The bytes of the second crop are kept so they can be compared with what the server
        // serves later.
        byte[] photo = Files.readAllBytes(TailorTukuUtils.getPicFile().toPath());
        // A changed shown path means the second upload replaced the first.
        waitUntil(() -> !shownPath(icon).equals(firstUpload));

        tap(auth, R.id.act_auth_name);
        // The intent is only peeked, so next() can still take the name screen. It is kept so the
        // name screen's result can be handed back by hand.
        Intent nameRequest = shadowOf(auth).peekNextStartedActivity();
        NameActivity name = next(auth, NameActivity.class);
        assertEquals("Zhang San", text(name, R.id.act_auth3_edit));
        type(name, R.id.act_auth3_edit, "Zhang Wei");
        tap(name, R.id.m_right);
        assertTrue(name.isFinishing());
        // The finished name screen's result code and intent are delivered to the profile screen as
        // the answer to its request.
        shadowOf(auth).receiveResult(nameRequest, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("Zhang Wei", text(auth, R.id.act_auth_names));

        tap(auth, R.id.act_auth_sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // The sex options sit inside the first child of m_update_sex. Child 1 is the second
        // option, which displays as x_text3.
        ViewGroup items = (ViewGroup) ((ViewGroup) sex.findViewById(R.id.m_update_sex)).getChildAt(0);
        items.getChildAt(1).performClick();
        sex.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(auth.getString(R.string.x_text3), text(auth, R.id.act_auth_sexs));

        tap(auth, R.id.act_auth_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 2 is March and the field reads 1991-03-14.
        date.updateDate(1991, 2, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1991-03-14", text(auth, R.id.act_auth_birthdays));

        // Saving finishes the profile screen. The me page then shows the new name and the phone
        // number used to log in.
        tap(auth, R.id.act_auth_button);
        waitUntil(auth::isFinishing);
        main = backToMain();
        MainActivity me = main;
        waitUntil(() -> "Zhang Wei".equals(text(me, R.id.m_me_name)));
        assertEquals(PHONE, text(main, R.id.m_me_phoe));
        // The me page shows the second cropped photo, as the server stored it.
        try (InputStream in = new URL(server.url() + shownPath(main.findViewById(R.id.m_me_img))).openStream()) {
            ByteArrayOutputStream stored = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                stored.write(b);
            }
            assertArrayEquals(photo, stored.toByteArray());
        }
        // Reopening the profile reads back all three saved fields from the server.
        AuthenticationActivity2 again = openProfile(main);
        assertEquals("Zhang Wei", text(again, R.id.act_auth_names));
        assertEquals(again.getString(R.string.x_text3), text(again, R.id.act_auth_sexs));
        assertEquals("1991-03-14", text(again, R.id.act_auth_birthdays));
    }

    @Test
    public void profileNeedsLoginPermissionsStorageAndAPastDate() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.main_tab_me);
        settle();
        tap(main, R.id.m_me_img);
        assertEquals(main.getString(R.string.m_buttons), toast());
        // Every intent started must lack a component, so the tap opened no screen of the app, the
        // profile screen included.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }

        main = logIn();
        AuthenticationActivity2 auth = openProfile(main);
        // The gallery asks for write and then read storage, and the camera asks only for the
        // camera permission. Each refusal shows x_text5 and starts nothing further.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        pictureFrom(auth, R.id.tv_popupwindow_picKu);
        assertArrayEquals(storage, deny(auth));
        assertEquals(auth.getString(R.string.x_text5), toast());
        pictureFrom(auth, R.id.tv_popupwindow_pic);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, deny(auth));
        assertEquals(auth.getString(R.string.x_text5), toast());
        assertNull(shadowOf(auth).getNextStartedActivity());

        // Granted: the camera opens; its shot without a mounted card is refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        Robolectric.setupContentProvider(MediaStoreScan.class, MediaStore.AUTHORITY);
        // With every permission granted but storage removed, the camera still opens. Its answered
        // shot is then refused with x_text4, and no crop starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        pictureFrom(auth, R.id.tv_popupwindow_pic);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, answer(auth, new Intent()).getAction());
        assertEquals(auth.getString(R.string.x_text4), toast());
        assertNull(shadowOf(auth).getNextStartedActivity());

        tap(auth, R.id.act_auth_birthday);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The picker ends at the end of this year, so on 31 December tomorrow cannot be chosen.
        if (tomorrow.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            assertEquals(auth.getString(R.string.x_text1), toast());
        }
        // Whether or not the toast was checked, the birthday keeps the value the server sent.
        assertEquals("1990-05-20", text(auth, R.id.act_auth_birthdays));
    }
}
