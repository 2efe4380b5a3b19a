/*
 * Writes two blank JPEGs to a temporary folder, shows them in a ViewPager through
 * FullscreenImagePagerAdapter in a bare activity, and drives TouchImageView and the pager with
 * pointer events built by touch. The checks cover the decoded size, the zoom cap, panning stopping
 * at the edge, the close button finishing the host, and two fingers zooming while one finger turns
 * the page. Zoom and pan are read from the image matrix. showPager must run before anything reads
 * the activity field.
 */
package photo.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.mywork.TouchImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullscreenImagePagerAdapterTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Pointer i gets id i and x value xs[i], and every pointer has y 100. A POINTER_DOWN or
     * POINTER_UP for index 1 therefore needs at least two x values.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        // Down and event times are 0, with no meta or button state, a precision of 1, device 0 and
        // no edge flags, coming from the touchscreen.
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * Returns the nine values of the image matrix, where MSCALE_X is the horizontal scale and
     * MTRANS_X the horizontal offset.
     */
    private static float[] matrixOf(TouchImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values;
    }

    /**
     * Set by showPager; later read to check that the close button finished it.
     */
    private Activity activity;

    // Two pages, the pictures widthBase and widthBase + 10 wide and height tall
    private ViewPager showPager(int widthBase, int height) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = folder.newFile("Image-" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Page i is widthBase + 10*i wide. The bitmap is blank and compressed as JPEG at
                // quality 90.
                Bitmap.createBitmap(widthBase + 10 * i, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getAbsolutePath());
        }
        // Created but not started, so the pager is in place as content before the activity starts,
        // resumes and becomes visible.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        activity = controller.get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new FullscreenImagePagerAdapter(activity, paths));
        activity.setContentView(pager);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    @Test
    public void onePageAPathEachZoomableAndCloseFinishesTheHost() throws Exception {
        ViewPager pager = showPager(1000, 750);

        // Both pages exist as children, since the pager keeps one neighbour of the current page
        // alive.
        assertEquals(2, pager.getChildCount());
        // Decoded at half size, the largest halving that still covers the screen's 470 px side
        for (int i = 0; i < 2; i++) {
            TouchImageView image = pager.getChildAt(i).findViewById(R.id.imgDisplay);
            // Integer halving gives 500 for page 0 and 1010/2 = 505 for page 1.
            assertEquals((1000 + 10 * i) / 2, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        }

        // A pinch opened tenfold zooms only to 4x; a long drag to the right stops at the left edge
        TouchImageView image = pager.getChildAt(0).findViewById(R.id.imgDisplay);
        // The scale that fits the picture, the base for the 4x cap.
        float fitted = matrixOf(image)[Matrix.MSCALE_X];
        image.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        image.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 300));
        // The finger gap grows from 100 to 300 and then to 3000, thirty times the start, yet the
        // scale stops at four times the fitted value.
        image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -1350, 1650));
        assertEquals(4 * fitted, matrixOf(image)[Matrix.MSCALE_X], 0.001f);
        // Lifting the second finger leaves the first one to pan alone.
        image.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -1350, 1650));
        // Dragging 5000 px to the right would pull the image far past the left edge; the offset
        // stops at 0.
        image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 5000));
        assertEquals(0f, matrixOf(image)[Matrix.MTRANS_X], 0.001f);

        // The close button on the second page finishes the same host as the first.
        pager.getChildAt(1).findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneFingerTurnsThePageAtFitSizeWhileAPinchZoomsAPortraitPicture() throws Exception {
        ViewPager pager = showPager(30, 60);
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
        // A second of looper time lets the fling settle onto the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The settling scroll ends in a draw pass, which Robolectric does not run
        pager.computeScroll();
        assertEquals(1, pager.getCurrentItem());

        // Side by side, the fingers part; the first one moves as a swipe back would
        TouchImageView image = pager.getChildAt(1).findViewById(R.id.imgDisplay);
        float fitted = matrixOf(image)[Matrix.MSCALE_X];
        // The first finger goes 170, 260, 400 (rightwards, as a swipe back would) and the second
        // goes 150, 60, -80, so the gap grows from 20 to 200 to 480.
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 170));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 170, 150));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 260, 60));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400, -80));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, -80));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 400));
        shadowOf(Looper.getMainLooper()).idle();
        // The page stays put and the picture zooms past twice its fit.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(matrixOf(image)[Matrix.MSCALE_X] > 2 * fitted);
    }
}
