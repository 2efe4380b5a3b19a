/*
 * Checks the crop screen under Robolectric with native graphics on a 200x100 photo, red for x
 * below 100 and blue from 100 on. Each test puts the photo in BitmapHolder.secondBitmap, builds
 * the activity and idles the main looper. It then picks a ratio by its position in the ratio list,
 * or drags the crop frame with touch events. The crop is read from cropView.getCroppedBitmap(), or
 * after a click on save from BitmapHolder.secondBitmap, where the test expects it along with
 * RESULT_OK and a finishing activity.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import ads.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /**
     * Runs before every test, so AsyncTask work in the crop screen finishes on the calling thread.
     */
    @Before
    public void runCropTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // A 200x100 photo, red on the left half and blue on the right
    private CropActivity startWithPhoto() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        BitmapHolder.secondBitmap = photo;
        CropActivity activity = Robolectric.buildActivity(CropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void pickRatio(CropActivity activity, int position) {
        RecyclerView ratios = activity.findViewById(R.id.recycler_view_ratio);
        // Position 0 is 10:10 (free), 1 is the square and 3 is 3:4, as the tests assert.
        ratios.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Bitmap save(CropActivity activity) {
        activity.findViewById(R.id.imageViewSaveCrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A save is expected to report RESULT_OK even when there is no picture.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return BitmapHolder.secondBitmap;
    }

    private void drag(CropActivity activity, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        // All three events share one down time and are 50 ms apart: one straight drag from fromX
        // to toX along row y, in view coordinates.
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void savesTheCropToARatioFreeOrDraggedAndReturnsOk() {
        CropActivity square = startWithPhoto();
        pickRatio(square, 1);
        // The square on a 200x100 photo is 100x100 and centred, so it spans columns 50 to 149.
        // Crop column 0 is photo column 50 (red) and crop column 99 is photo column 149 (blue).
        Bitmap crop = save(square);
        assertEquals(100, crop.getWidth());
        assertEquals(100, crop.getHeight());
        assertEquals("the square is centred", Color.RED, crop.getPixel(0, 50));
        assertEquals(Color.BLUE, crop.getPixel(99, 50));

        crop = save(startWithPhoto());
        assertEquals("free with no drag keeps the whole photo", 200, crop.getWidth());
        assertEquals(100, crop.getHeight());

        CropActivity dragged = startWithPhoto();
        // Where the photo is shown on screen
        RectF shown = new RectF(dragged.cropView.getDrawable().getBounds());
        // Drawable bounds are in bitmap pixels; mapping them through the image matrix gives where
        // the photo sits inside the view, so the drag starts exactly on its right edge.
        dragged.cropView.getImageMatrix().mapRect(shown);
        drag(dragged, shown.right, shown.centerX(), shown.centerY());
        crop = save(dragged);
        assertEquals("the right edge dragged to the middle leaves the left half", 100, crop.getWidth());
        assertEquals(100, crop.getHeight());
        // Crop column 99 is photo column 99, the last red one.
        assertEquals(Color.RED, crop.getPixel(99, 50));
    }

    @Test
    public void withNoPictureSaveHandsOnNothingAndTheEditorAsksForOne() {
        // What MainActivity leaves when the picked file does not decode
        BitmapHolder.secondBitmap = null;
        // With no photo, save still reports RESULT_OK and leaves BitmapHolder.secondBitmap null;
        // an editor built afterwards shows the toast.
        assertNull(save(Robolectric.buildActivity(CropActivity.class).setup().get()));
        Robolectric.buildActivity(EditorActivity.class).setup();
        assertEquals("Please Select image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRatioFixesTheFrameAndTenToTenFreesIt() {
        CropActivity activity = startWithPhoto();
        pickRatio(activity, 3);
        Bitmap crop = activity.cropView.getCroppedBitmap();
        // At the full height of 100, a 3:4 frame is 100 * 3 / 4 = 75 wide, which fits inside the
        // 200 width.
        assertEquals("3:4 is the largest centred 3:4 frame", 75, crop.getWidth());
        assertEquals(100, crop.getHeight());

        // Picking 10:10 after 3:4 frees the frame, and the crop covers the whole photo again.
        pickRatio(activity, 0);
        crop = activity.cropView.getCroppedBitmap();
        assertEquals("10:10 is the free mode, from the whole photo again", 200, crop.getWidth());
        assertEquals(100, crop.getHeight());
    }
}
