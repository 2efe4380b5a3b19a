/*
 * Checks that the sticker picker returns the chosen sticker's asset path. The l_3 tab shows three
 * stickers, and tapping the second one ends the screen with RESULT_OK and its path in the sticker
 * extra.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    @Test
    public void tappingAStickerReturnsItsAssetNameAfterTheInterstitialStep() {
        AdConfig.interstitialCounter = 7;
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        activity.findViewById(R.id.l_3).performClick();
        // Runs the queued work so the tab's grid is bound before its item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets the step queued by the tap finish, after which the result is set.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Adapter position 1 maps to t2.png, so the asset names count from one while positions
        // count from zero.
        assertEquals("turban/t2.png", shadowOf(activity).getResultIntent().getStringExtra("sticker"));
    }
}
