/*
 * Runs StickerView on synthetic touches, both inside the editor activity and on its own in a bare
 * activity, and checks the results through each sticker's mapped corners and centre. The helpers
 * build the touches: gesture sends a down, one move and an up, and tap sends a down and an up.
 * Corners are read through the sticker's own matrix, so the expected numbers follow from the
 * sticker's size, scale and rotation. The first test chains its steps, with each one starting from
 * where the last left the sticker, so their order matters.
 */
package com.welsato.manhairstyle_newphotoeditor2022.textact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import ads.BitmapHolder;
import sticker.AbstractSticker;
import sticker.DrawableSticker;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    private StickerView view;

    /**
     * Every event carries the same timestamp and there is only one move, so a gesture whose end
     * equals its start touches and selects without dragging.
     */
    private void gesture(float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * With no move event between down and up, an icon sees a press and a release only.
     */
    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * fillCorners gives the four unmapped corners as x,y pairs and mapPoints moves them through
     * the sticker's matrix; position picks a pair, so position 2 reads mapped[4] and mapped[5].
     */
    private float[] corner(AbstractSticker sticker, int position) {
        float[] corners = new float[8];
        float[] mapped = new float[8];
        sticker.fillCorners(corners);
        sticker.mapPoints(mapped, corners);
        return new float[]{mapped[position * 2], mapped[position * 2 + 1]};
    }

    private PointF center(AbstractSticker sticker) {
        PointF center = new PointF();
        sticker.mapCenter(center, new float[2], new float[2]);
        return center;
    }

    @Test
    public void inTheEditorStickersAreDrawnSelectedDraggedAndWorkedByTheirIcons() {
        BitmapHolder.secondBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class).setup();
        // Runs the tasks that setup posted to the main looper before the sticker view is used.
        shadowOf(Looper.getMainLooper()).idle();
        EditorActivity editor = controller.get();
        view = editor.stickerView;
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        DrawableSticker drawable = new DrawableSticker(new BitmapDrawable(editor.getResources(), bitmap));
        view.addSticker(drawable, "sticker");
        PointF start = center(drawable);
        gesture(start.x, start.y, start.x, start.y + 100);
        // A drag that starts on the sticker's centre moves that centre by the full 100 px of the
        // drag.
        assertEquals(start.y + 100, center(drawable).y, 0.01f);
        TextSticker text = new TextSticker(editor);
        text.setText("Hello world");
        text.setTextColor(0xFF123456);
        view.addSticker(text, "Text");

        // The frame matches the view, so pixel positions equal touch positions. Start.x + 120 lies
        // inside the red bitmap's 150 px half-width, at the centre it was dragged to.
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        assertEquals(Color.RED, frame.getPixel((int) start.x + 120, (int) start.y + 100));
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        // Only an exact match counts, so at least one text pixel must be fully opaque in that
        // colour.
        assertTrue("the text is drawn", Arrays.stream(pixels).anyMatch(p -> p == 0xFF123456));

        // The drawable now sits 100 px below the text, so this touch falls on it alone and makes
        // it current again.
        gesture(start.x, start.y + 100, start.x, start.y + 100);
        assertSame(drawable, view.getCurrentSticker());
        // The scale icon sits on the bottom-left corner, -150,50 off the centre; the finger ends
        // at twice that distance, a quarter turn further.
        PointF middle = center(drawable);
        float[] bottomLeft = corner(drawable, 2);
        gesture(bottomLeft[0], bottomLeft[1], middle.x - 100, middle.y - 300);
        assertEquals(90, drawable.getRotation(), 0.01f);
        // With no rotation, the top-left corner is at (-150,-50) from the centre. Doubling gives
        // (-300,-100), and the quarter turn (x,y) to (-y,x) gives (100,-300), which is what the
        // next two checks expect.
        float[] topLeft = corner(drawable, 0);
        assertEquals(middle.x + 100, topLeft[0], 0.01f);
        assertEquals(middle.y - 300, topLeft[1], 0.01f);

        // A plain tap on the flip icon flips once.
        tap(topLeft[0], topLeft[1]);
        assertTrue(drawable.isFlippedHorizontally());
        assertEquals("the flip turns the sticker about its centre", middle.x, center(drawable).x, 0.01f);

        // After the turn, the top-right corner holds the icon that deletes the sticker.
        float[] topRight = corner(drawable, 1);
        tap(topRight[0], topRight[1]);
        assertNull(view.getCurrentSticker());
        // Touching the old centre selects nothing, as the text sits 100 px higher.
        gesture(middle.x, middle.y, middle.x, middle.y);
        assertNull("the deleted sticker is gone from the layer", view.getCurrentSticker());

        // Save locks the layer until the editor resumes.
        editor.findViewById(R.id.ic_save).performClick();
        // While the layer is locked, the drag neither selects the text under the finger nor moves
        // it.
        gesture(start.x, start.y, start.x + 50, start.y);
        assertNull(view.getCurrentSticker());
        assertEquals(start.x, center(text).x, 0.01f);
        // Pausing and resuming the activity releases the lock set by the save button.
        controller.pause().resume();
        gesture(start.x, start.y, start.x + 50, start.y);
        assertSame(text, view.getCurrentSticker());
        assertEquals(start.x + 50, center(text).x, 0.01f);
    }

    @Test
    public void onAShortStickerTheIconNearestTheFingerTakesTheGesture() {
        BitmapHolder.secondBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        view = editor.stickerView;
        // 40 px tall: the flip icon (top-left) and the scale icon (bottom-left), 30 px in radius,
        // both reach a finger 15 px above the scale icon's centre.
        Bitmap bitmap = Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888);
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(editor.getResources(), bitmap));
        view.addSticker(sticker, "sticker");
        // The finger starts 15 px above this corner and 25 px below the top-left one, so it is
        // nearer the scale icon.
        float[] bottomLeft = corner(sticker, 2);
        // The width is taken while the sticker is unrotated, and later serves as the baseline for
        // the scaling.
        float width = corner(sticker, 1)[0] - corner(sticker, 0)[0];
        gesture(bottomLeft[0], bottomLeft[1] - 15, bottomLeft[0] - 100, bottomLeft[1] + 100);
        // If the flip icon had taken the touch, the sticker would now be flipped.
        assertFalse(sticker.isFlippedHorizontally());
        float[] topLeft = corner(sticker, 0);
        float[] topRight = corner(sticker, 1);
        // The top edge must come out more than one and a half times its starting length, which
        // only a scale can do.
        assertTrue("the scale icon took it", Math.hypot(topRight[0] - topLeft[0], topRight[1] - topLeft[1]) > 1.5 * width);
    }

    @Test
    public void aTapSelectsTheTopStickerWithinItsBox() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare view with no attributes, sized by hand, keeps the editor's own layout out of this
        // test.
        view = new StickerView(activity, null);
        view.layout(0, 0, 800, 800);
        // 400x200, centred in the view: its box is 200..600 x 300..500.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        DrawableSticker drawable = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
        TextSticker text = new TextSticker(activity);
        text.setText("Hello");
        view.addSticker(drawable, "sticker");
        view.addSticker(text, "Text");

        // Both boxes hold the centre, and the sticker added last is the one chosen.
        gesture(400, 400, 400, 400);
        assertSame("the text lies on top", text, view.getCurrentSticker());
        // This point is inside the drawable's box but above the text's shorter box.
        gesture(310, 310, 310, 310);
        assertSame("the text's box is only as tall as the text", drawable, view.getCurrentSticker());
        // Ten pixels inside the left edge at 200 still counts as a hit.
        gesture(210, 400, 210, 400);
        assertSame("the box reaches the drawable's edge", drawable, view.getCurrentSticker());
        // Ten pixels outside that edge hits neither sticker.
        gesture(190, 400, 190, 400);
        assertNull(view.getCurrentSticker());
    }
}
