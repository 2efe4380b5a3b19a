/*
 * Checks the filter screen, which edits AdConfig.backgroundImage, under Robolectric with native
 * graphics. shownPixel, which the editor test also uses, finds an effect by its name in
 * FilterActivity.effectNames, clicks that list item and returns pixel (5, 5) of the shown image.
 * The first test applies effects, saves, and follows the share intent to the written JPEG. The
 * second blocks the output folder and checks that nothing is reported as saved.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {

    static int shownPixel(FilterActivity activity, String effect) {
        RecyclerView effects = activity.findViewById(R.id.effects);
        // The list is assumed to follow the order of effectNames, so a name's index is its adapter
        // position.
        int position = Arrays.asList(FilterActivity.effectNames).indexOf(effect);
        // Scrolling and then idling binds the item's view holder, so
        // findViewHolderForAdapterPosition can return it even for an item that starts off screen.
        effects.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        effects.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = activity.findViewById(R.id.main_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void effectsShowOnTheImageAndSaveWritesTheShownJpegThenOpensShare() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The counter is set before the screen is built, as in the other tests.
        AdConfig.interstitialCounter = 7;
        AdConfig.backgroundImage = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        AdConfig.backgroundImage.eraseColor(Color.rgb(200, 120, 40));
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ImageView image = activity.findViewById(R.id.main_image);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fitted to the frame's height at the image's 3:4", ((View) image.getParent()).getHeight(), image.getHeight());
        // 30x40 is 3:4, so at the parent's full height the width is height * 3 / 4, within 1.
        assertEquals(image.getHeight() * 3 / 4, image.getWidth(), 1);

        int gray = shownPixel(activity, "Gray scale");
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        // Inverting (200, 120, 40) gives (55, 135, 215), taken from the stored image and not from
        // the grey result just shown.
        assertEquals("from the stored image", Color.rgb(55, 135, 215), shownPixel(activity, "Invert"));

        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries the written file's path in "getPath".
        File saved = new File(share.getStringExtra("getPath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/" + activity.getString(R.string.app_name)), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        int middle = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // JPEG is lossy, so the saved channels are compared within 4 of the inverted colour.
        assertEquals(55, Color.red(middle), 4);
        assertEquals(215, Color.blue(middle), 4);
        assertEquals("the next effect starts from the stored image again", Color.rgb(200, 120, 40), shownPixel(activity, "Original"));

        activity.findViewById(R.id.ic_img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedWriteIsNotReportedAsSavedAndOpensNoShare() throws Exception {
        AdConfig.interstitialCounter = 7;
        AdConfig.backgroundImage = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        // A plain file where the folder should be, so the JPEG cannot be written
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        // createNewFile has to succeed, because a plain file named after the app is what stops the
        // app's Pictures folder from being made.
        assertTrue(new File(pictures, activity.getString(R.string.app_name)).createNewFile());

        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed write is expected to show this toast instead of opening the share screen.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
