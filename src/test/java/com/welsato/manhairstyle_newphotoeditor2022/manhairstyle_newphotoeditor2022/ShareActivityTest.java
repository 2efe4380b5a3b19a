/*
 * Exercises the share screen that opens on one saved image. Before each test, external storage is
 * pointed at a temporary folder kept for the whole class and an 8 by 8 JPEG is written to
 * Pictures/<app name>/Image-1.jpg. The screen is then started with that file's path in the getPath
 * extra. The first test walks the view dialog, the system chooser, the wallpaper action and the
 * home control. The second checks that a button for a target app sends the image only once that
 * app's package is installed, and that back finishes the screen.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    // FileProvider keeps the first storage root it sees for the whole run, so every test here uses one root
    @ClassRule
    public static TemporaryFolder storage = new TemporaryFolder();

    private ShareActivity activity;

    @Before
    public void openTheShareScreenOnASavedImage() throws Exception {
        // Every test is pointed at the same root, in line with the single root the provider keeps.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Pictures/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File image = new File(dir, "Image-1.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // getPath is the same extra the saved-images screen puts on its intent when a cell is
        // tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("getPath", image.getPath());
        activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void viewMoreWallpaperAndHome() throws Exception {
        activity.findViewById(R.id.view_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Image-1.jpg", ((TextView) dialog.findViewById(R.id.txt_image_name)).getText().toString());
        dialog.findViewById(R.id.mIvBack).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.l_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's stream is a
        // content URI rather than a file path.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Opening and decoding the stream proves the URI resolves back to the JPEG written in
        // setup.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }

        activity.findViewById(R.id.l_wallpaper).performClick();
        assertEquals("Set wallpaper successfully", ShadowToast.getTextOfLatestToast());
        // The shadow wallpaper manager records the bitmap set for the system screen, so a non-null
        // value means the wallpaper was actually set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        AdConfig.interstitialCounter = 7;
        // The home control is driven with a raw ACTION_UP touch event, not performClick, and the
        // queue is then run so the interstitial step finishes before the next started activity is
        // read.
        activity.findViewById(R.id.home).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAppThatIsNotInstalledGivesItsToastAndAnInstalledOneGetsTheImage() {
        activity.findViewById(R.id.l_whatsapp).performClick();
        // With no matching package installed, the button only shows a toast and starts nothing.
        assertEquals("whatsapp is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager is enough for the screen to
        // treat the app as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
        activity.findViewById(R.id.l_whatsapp).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent is addressed to that package and carries the image as a content URI.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
