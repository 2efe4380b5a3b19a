/*
 * Drives the blur screen under Robolectric with native graphics, so real pixels can be read back.
 * Each test puts a 40x40 checkerboard in BitmapHolder.secondBitmap and builds the activity. It
 * then draws brush strokes as touch events mapped from bitmap to view coordinates and reads the
 * alpha of the shown bitmap to see where a stroke cleared it. The first test covers the level
 * button, undo, redo and the bitmap saved back into BitmapHolder.secondBitmap; the second covers
 * the undo and redo stacks and the alpha of both buttons.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ads.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurActivityTest {

    /**
     * The photo has to be in BitmapHolder.secondBitmap before the activity is built. The executor
     * override makes AsyncTask work run at once on the calling thread, so the blurred image exists
     * when setup() returns.
     */
    private BlurActivity start(Bitmap photo) {
        BitmapHolder.secondBitmap = photo;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(BlurActivity.class).setup().get();
    }

    /**
     * Colour alternates on the parity of x + y: (20, 20) sums to 40 and is white, (21, 20) sums to
     * 41 and is black, so a blur has the most contrast to smooth toward grey.
     */
    private static Bitmap checkerboard() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                bitmap.setPixel(x, y, (x + y) % 2 == 0 ? Color.WHITE : Color.BLACK);
            }
        }
        return bitmap;
    }

    // A stroke along bitmap row y, from column x1 to x2, in the view's own coordinates.
    private static void stroke(SplashView view, float x1, float x2, float y) {
        float[] points = {x1, y, x2, y};
        // mapPoints rewrites the array in place, turning bitmap coordinates into view coordinates
        // through the image matrix.
        view.getImageMatrix().mapPoints(points);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down uses the start point at index 0; move and up both use the end point at index 2,
            // so the stroke is one straight segment.
            int p = i == 0 ? 0 : 2;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], points[p], points[p + 1], 0));
        }
    }

    /**
     * Coordinates here are bitmap pixels, not view pixels; the tests expect 0 under a stroke and
     * 255 elsewhere.
     */
    private static int shownAlpha(SplashView view, int x, int y) {
        return Color.alpha(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y));
    }

    @Test
    public void raisedBlurLevelIsSavedExceptWhereTheBrushRevealsTheOriginal() {
        Bitmap photo = checkerboard();
        BlurActivity activity = start(photo);
        SplashView splash = activity.findViewById(R.id.splashView);
        assertEquals("the button shows the level the photo opens with", "3",
                ((TextView) activity.findViewById(R.id.number_counter)).getText().toString());

        activity.findViewById(R.id.add_btn).performClick();
        // Idling the main looper lets work posted by the level change finish before the stroke is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        stroke(splash, 5, 35, 20);
        // The stroke runs along row 20 from column 5 to 35, so it covers (20, 20).
        assertEquals(0, shownAlpha(splash, 20, 20));
        activity.findViewById(R.id.imageViewUndo).performClick();
        assertEquals(255, shownAlpha(splash, 20, 20));
        activity.findViewById(R.id.imageViewRedo).performClick();
        activity.findViewById(R.id.imageViewSaveSplash).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap result = BitmapHolder.secondBitmap;
        Bitmap levelFour = BlurActivity.applyBlur(photo, 4);
        // Row 5 lies outside the stroke, so the saved pixel must equal a fresh blur at level 4,
        // one above the opening level 3.
        assertEquals(levelFour.getPixel(20, 5), result.getPixel(20, 5));
        // More blur brings the checkerboard nearer to grey
        int levelThree = Color.red(BlurActivity.applyBlur(photo, 3).getPixel(20, 5));
        assertTrue(Math.abs(Color.red(result.getPixel(20, 5)) - 127.5) < Math.abs(levelThree - 127.5));
        // Under the redone stroke, the white (20, 20) and the black (21, 20) keep the photo's
        // exact colours.
        assertEquals(photo.getPixel(20, 20), result.getPixel(20, 20));
        assertEquals(photo.getPixel(21, 20), result.getPixel(21, 20));
    }

    @Test
    public void undoAndRedoMoveStrokesBetweenTheStacksAndDimTheButtons() {
        BlurActivity activity = start(checkerboard());
        SplashView splash = activity.findViewById(R.id.splashView);
        stroke(splash, 5, 35, 10);
        stroke(splash, 5, 35, 30);

        activity.findViewById(R.id.imageViewUndo).performClick();
        activity.findViewById(R.id.imageViewUndo).performClick();
        // Only two strokes exist, so this third undo finds nothing and both strokes stay on the
        // redo stack.
        activity.findViewById(R.id.imageViewUndo).performClick();
        assertEquals(2, splash.redoStack.size());
        assertEquals(0.2f, BlurActivity.undoButton.getAlpha(), 0);
        assertEquals(1f, BlurActivity.redoButton.getAlpha(), 0);
        assertEquals(255, shownAlpha(splash, 20, 30));

        activity.findViewById(R.id.imageViewRedo).performClick();
        // Redo brings back the stroke undone last, the one on row 10, while row 30 stays undone.
        assertEquals(0, shownAlpha(splash, 20, 10));
        assertEquals(255, shownAlpha(splash, 20, 30));
        // A new stroke drops what could be redone.
        stroke(splash, 5, 35, 20);
        // The undo stack now holds the redone row-10 stroke and the new row-20 stroke.
        assertEquals(2, splash.undoStack.size());
        assertTrue(splash.redoStack.empty());
        activity.findViewById(R.id.imageViewRedo).performClick();
        // With nothing left to redo, the click has no effect and the button is expected at alpha
        // 0.5.
        assertEquals(0.5f, BlurActivity.redoButton.getAlpha(), 0);
    }
}
