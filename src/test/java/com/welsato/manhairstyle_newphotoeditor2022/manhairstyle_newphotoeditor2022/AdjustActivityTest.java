/*
 * Robolectric tests of the adjust screen and its adapter, run with native graphics so that bitmaps
 * hold real pixels. The activity reads its photo from BitmapHolder.secondBitmap and, on apply,
 * writes the adjusted bitmap back there and sets RESULT_OK. Each adapter item maps a slider
 * progress from 0 to 1 onto its minimum, default and maximum, one straight line per half.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import ads.AdConfig;
import ads.BitmapHolder;
import photo.editor.ui.AdjustAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustActivityTest {

    @Test
    public void contrastPickedAndRaisedIsAppliedToTheReturnedBitmap() {
        Bitmap input = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        input.setPixel(0, 0, Color.rgb(112, 112, 112));
        input.setPixel(1, 0, Color.rgb(144, 144, 144));
        BitmapHolder.secondBitmap = input;
        // The static counter is set before the activity is built, so the result does not depend on
        // what earlier tests left in it.
        AdConfig.interstitialCounter = 7;
        AdjustActivity activity = Robolectric.buildActivity(AdjustActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerViewAdjust);
        // Adapter position 1 is the contrast item, the same item the adapter test below reads as
        // items.get(1).
        View contrastRow = list.findViewHolderForAdapterPosition(1).itemView;
        contrastRow.performClick();
        // A second tap before the list is laid out again finds the row without a position.
        contrastRow.performClick();
        // Progress 0.9 of contrast (min 0.1, default 1, max 3) is 2.6: (x - 127.5) * 2.6 + 127.5.
        ((BubbleSeekBar) activity.findViewById(R.id.seekbarAdjust)).setProgress(90);
        activity.findViewById(R.id.imageViewApply).performClick();
        // Idling the main looper runs the posted work that applies the filter and sets the result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // 112 gives (112 - 127.5) * 2.6 + 127.5 = 87.2 and 144 gives 16.5 * 2.6 + 127.5 = 170.4.
        // The tolerance of 2 covers rounding.
        assertEquals(87, Color.red(BitmapHolder.secondBitmap.getPixel(0, 0)), 2);
        assertEquals(170, Color.green(BitmapHolder.secondBitmap.getPixel(1, 0)), 2);
    }

    @Test
    public void aSmallPhotoFillsTheFrameWidthAtItsOwnAspect() {
        BitmapHolder.secondBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        AdjustActivity activity = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        // Advancing the clock 300 ms runs delayed tasks, and the following idle runs whatever
        // those tasks queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(Looper.getMainLooper()).idle();
        View preview = activity.findViewById(R.id.main_image);
        assertEquals(activity.findViewById(R.id.img_frame).getWidth(), preview.getWidth());
        // 60 by 40 is 3:2, so the height is two thirds of the width, give or take one pixel for
        // rounding.
        assertEquals(preview.getWidth() * 40 / 60, preview.getHeight(), 1);
    }

    @Test
    public void progressMapsOntoMinDefaultAndMaxInTwoHalves() {
        AdjustAdapter adapter = new AdjustAdapter(RuntimeEnvironment.getApplication(), null);
        AdjustAdapter.AdjustItem contrast = adapter.items.get(1);
        // Progress outside 0..1 is clamped, so -1 gives the minimum 0.1 and 2 gives the maximum 3.
        // Below 0.5 the value runs from minimum to default, so 0.25 gives 0.1 + 0.5 * 0.9 = 0.55.
        // Above 0.5 it runs from default to maximum, so 0.75 gives 1 + 0.5 * 2 = 2.
        assertEquals(0.1f, contrast.progressToValue(-1f), 1e-6);
        assertEquals(0.55f, contrast.progressToValue(0.25f), 1e-6);
        assertEquals(1f, contrast.progressToValue(0.5f), 1e-6);
        assertEquals(2f, contrast.progressToValue(0.75f), 1e-6);
        assertEquals(3f, contrast.progressToValue(2f), 1e-6);
        // Item 3 is checked by its type code, 5, and goes through the same two-half mapping with
        // its own bounds.
        AdjustAdapter.AdjustItem hue = adapter.items.get(3);
        assertEquals(5, hue.type);
        assertEquals(-1f, hue.progressToValue(0.25f), 1e-6);
    }
}
