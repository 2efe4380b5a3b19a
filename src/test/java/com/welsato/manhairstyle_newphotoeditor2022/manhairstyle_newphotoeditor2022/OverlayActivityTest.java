/*
 * Checks the overlay screen, which takes its photo from BitmapHolder.secondBitmap and on save puts
 * the result back there with RESULT_OK. A helper opens the screen, taps list entries in the given
 * order and saves. The test compares the saved pixels with a half-and-half mix of the photo and
 * the chosen texture. It also shows that ending on entry 0 returns the very photo that went in.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ads.AdConfig;
import ads.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayActivityTest {

    /**
     * Each entry is scrolled to and the queue run first, because a view holder exists only for a
     * position the list has laid out. The image inside the row, not the row itself, takes the
     * click.
     */
    private OverlayActivity pickAndSave(Bitmap photo, int... entries) {
        BitmapHolder.secondBitmap = photo;
        OverlayActivity activity = Robolectric.buildActivity(OverlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.overlay_list);
        for (int entry : entries) {
            list.scrollToPosition(entry);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(entry).itemView.findViewById(R.id.iv_recycle).performClick();
        }
        activity.findViewById(R.id.ic_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return activity;
    }

    @Test
    public void savedPhotoIsBlendedHalfWithTheChosenOverlayAndEntryZeroLeavesIt() {
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The reference colour is the top-left pixel of texture 1, the texture the test expects
        // entry 1 to apply.
        int overlay = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), AdConfig.textureResIds[1]).getPixel(0, 0);

        pickAndSave(photo, 1);
        Bitmap blended = BitmapHolder.secondBitmap;
        assertEquals(4, blended.getWidth());
        int pixel = blended.getPixel(3, 3);
        // Worked case: the photo is pure blue (0, 0, 255), so each channel should be the average
        // with the overlay. An overlay red of 200 gives 100, and an overlay blue of 100 gives (255
        // + 100) / 2 = 177. Two levels of slack absorb rounding.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(overlay) / 2) <= 2);
        assertTrue(Math.abs(Color.green(pixel) - Color.green(overlay) / 2) <= 2);
        assertTrue(Math.abs(Color.blue(pixel) - (255 + Color.blue(overlay)) / 2) <= 2);

        pickAndSave(photo, 1, 0);
        // assertSame, not just equal pixels: tapping entry 0 last hands back the original object
        // untouched.
        assertSame(photo, BitmapHolder.secondBitmap);
    }
}
