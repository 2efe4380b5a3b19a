/*
 * Checks how ColorSeekBar maps a touch to a position and colour and reports them. Three touches, a
 * down and two moves, give three listener calls, one per event.
 */
package com.welsato.manhairstyle_newphotoeditor2022.textact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorSeekBarTest {

    @Test
    public void aTouchPicksTheColourAtItsPositionAndTellsTheListener() {
        // A bare Activity only supplies a context; the bar is built in code and laid out by hand.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorSeekBar bar = new ColorSeekBar(activity, null);
        // 8 seeds over positions 0..70: every 10th position is a seed. The bar runs between the
        // thumb's centres, x 15..715, so a position is 10 px.
        bar.setMaxPosition(70);
        bar.setThumbHeight(30f);
        bar.setColorSeeds(R.array.material_colors);
        // The 730 px width minus two 15 px insets leaves 700 px for positions 0 to 70.
        bar.layout(0, 0, 730, 40);
        List<int[]> told = new ArrayList<>();
        // Records the position and colour of each call; alpha is ignored.
        bar.setOnColorChangeListener((position, alpha, color) -> told.add(new int[]{position, color}));

        // Worked positions: at x 115, (115 - 15) / 10 gives position 10, exactly the second seed.
        // At x 165 the position is 15, between the seeds at 10 and 20. At x 900, past 715, the
        // position is held at 70.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 115, 20, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 165, 20, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 900, 20, 0));

        assertEquals(3, told.size());
        assertArrayEquals("the second seed", new int[]{10, 0xFFF44336}, told.get(0));
        assertArrayEquals("halfway to the third seed", new int[]{15, 0xFFF96D1B}, told.get(1));
        assertArrayEquals("past the end: the last seed", new int[]{70, 0xFFFFFFFF}, told.get(2));
    }
}
