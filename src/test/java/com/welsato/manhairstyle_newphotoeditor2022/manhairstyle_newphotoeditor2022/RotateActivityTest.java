/*
 * Checks that one tap of the rotate button turns the photo held in BitmapHolder.secondBitmap a
 * quarter turn clockwise, and that save puts the turned bitmap back there with RESULT_OK.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ads.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotateActivityTest {

    @Test
    public void eachTapTurnsThePhotoAQuarterClockwiseAndSaveReturnsIt() {
        // A 3 by 2 photo with a single red pixel: after a quarter turn the sizes swap to 2 by 3,
        // and where the red pixel ends up shows the direction.
        Bitmap photo = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.setPixel(0, 0, Color.RED);
        BitmapHolder.secondBitmap = photo;
        RotateActivity activity = Robolectric.buildActivity(RotateActivity.class).setup().get();

        // One click is one quarter turn; two clicks would give a different corner.
        activity.findViewById(R.id.rotate_button).performClick();
        activity.findViewById(R.id.ic_save).performClick();

        Bitmap turned = BitmapHolder.secondBitmap;
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, turned.getWidth());
        assertEquals(3, turned.getHeight());
        // The top-left corner moves to the top-right after a clockwise quarter turn.
        assertEquals(Color.RED, turned.getPixel(1, 0));
        // The old top-left spot now holds blue, so the red pixel moved and was not left in place.
        assertEquals(Color.BLUE, turned.getPixel(0, 0));
    }
}
