/*
 * Checks the home screen under Robolectric: picking a photo through the crop screen into the
 * editor, the My Work, rate and settings buttons, the theme change, the update dialog, the exit
 * dialog and the permission request. startHome sets the static AppUpdater.storeVersionCode and
 * WorkImageFinder.reloadNeeded to known values, then drops whatever the activity started. Flows
 * that cross screens build the next activity from the started intent and feed its result back with
 * receiveResult, idling the main looper between steps.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.RadioButton;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ads.AdConfig;
import app.resources.ThemePrefs;
import photo.editor.ui.WorkImageFinder;
import updater.AppUpdater;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // The gallery: any content URI answers its DATA column with `path`
    public static class Gallery extends ContentProvider {
        /**
         * This is static so the test can set it on the class without holding the provider instance
         * that Robolectric creates.
         */
        static String path;
        public boolean onCreate() { return true; }
        /**
         * Every query, whatever its URI, projection or selection, gets one row whose DATA column
         * is path.
         */
        public Cursor query(Uri uri, String[] c, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private MainActivity startHome() {
        // A store version code of 0 keeps the update dialog away, as the update test checks.
        AppUpdater.storeVersionCode = 0;
        WorkImageFinder.reloadNeeded = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the permission request it starts when they are missing
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private String started(Activity activity) {
        // Idling first lets an activity start that waits on posted work take place before the
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aPickedImageIsCroppedThenOpensTheEditor() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = file.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("test.gallery");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = startHome();
        ShadowActivity home = shadowOf(main);
        main.findViewById(R.id.lin_start).performClick();
        ShadowActivity.IntentForResult pick = home.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        home.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/1")));

        ShadowActivity.IntentForResult crop = home.getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The home screen opens the crop screen with request code 102, the same code the editor's
        // crop button uses.
        assertEquals(102, crop.requestCode);
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        cropActivity.findViewById(R.id.imageViewSaveCrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor opens after the interstitial step (the stand-in's failed load)
        AdConfig.interstitialCounter = 7;
        // The crop screen's own result code is passed on, with no data.
        home.receiveResult(crop.intent, shadowOf(cropActivity).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = home.getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(file.getPath(), editor.getStringExtra("urv"));
        // Both extras carry the file path from the provider's DATA column, not the content URI.
        assertEquals(file.getPath(), editor.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void myWorkRateAndSettingsOpenTheirScreens() {
        MainActivity main = startHome();
        AdConfig.interstitialCounter = 7;
        main.findViewById(R.id.lin_creation).performClick();
        // peekNextStartedActivity leaves the queue alone; it stays empty until started() idles the
        // looper.
        assertNull("My Work waits for the interstitial step", shadowOf(main).peekNextStartedActivity());
        assertEquals(MyImageViewer.class.getName(), started(main));

        main.findViewById(R.id.lin_rate_now).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the Play Store page for the app's own package with ACTION_VIEW.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()), rate.getData());

        main.findViewById(R.id.img_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(main));
    }

    /**
     * Returns the resource that the theme's main_text_color attribute points to, colorText for the
     * light theme and white for the dark one in these tests.
     */
    private int textColorOf(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.main_text_color, value, true);
        return value.resourceId;
    }

    @Test
    public void darkChosenInSettingsBringsMainActivityBackDark() {
        // Mode 0 is the light theme, as the checked radio_white confirms.
        new ThemePrefs(RuntimeEnvironment.getApplication()).setThemeMode(0);
        AppUpdater.storeVersionCode = 0;
        WorkImageFinder.reloadNeeded = false;
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity before = home.get();
        assertEquals(R.color.colorText, textColorOf(before));
        before.findViewById(R.id.img_setting).performClick();
        Intent settings = shadowOf(before).getNextStartedActivity();
        // The home screen is paused while settings are open; the theme change is expected to show
        // on resume.
        home.pause();

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        assertTrue(((RadioButton) setting.findViewById(R.id.radio_white)).isChecked());
        ((RadioButton) setting.findViewById(R.id.radio_dark)).performClick();
        assertEquals(1, new ThemePrefs(setting).getThemeMode());

        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Resume recreates the activity, so the controller now holds a new instance with the dark
        // theme.
        assertNotSame(before, home.get());
        assertEquals(R.color.white, textColorOf(home.get()));
        assertFalse("the flag is cleared, so it recreates once", WorkImageFinder.reloadNeeded);
    }

    @Test
    public void updateDialogShowsOnlyWhenTheStoreKnowsANewerVersion() {
        startHome();
        assertNull(ShadowDialog.getLatestDialog());

        // A non-zero store version code of 2 makes the next start show the update dialog.
        AppUpdater.storeVersionCode = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.img_update).performClick();
        // img_update opens the market page for the app's own package.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), shadowOf(main).getNextStartedActivity().getData());
        update.findViewById(R.id.img_close).performClick();
        assertFalse(update.isShowing());
        // Reset so that later tests start without the dialog.
        AppUpdater.storeVersionCode = 0;
    }

    @Test
    public void backAsksToExit() {
        MainActivity main = startHome();
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // notNow closes the dialog and leaves the activity running.
        exit.findViewById(R.id.notNow).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // exit finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void missingPermissionsAreRequestedOnlyWhenMissingAndARefusalIsShown() {
        AppUpdater.storeVersionCode = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // With nothing granted, the start requests READ_MEDIA_IMAGES and CAMERA, in that order.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // Once both are granted, a new start makes no request.
        assertNull(shadowOf(startHome()).getLastRequestedPermission());
    }
}
