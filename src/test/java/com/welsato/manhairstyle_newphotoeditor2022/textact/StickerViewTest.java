package com.welsato.manhairstyle_newphotoeditor2022.textact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import sticker.AbstractSticker;
import sticker.DeleteIconEvent;
import sticker.DrawableSticker;
import sticker.FlipIconEvent;
import sticker.StickerIcon;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    private Activity activity;
    private StickerView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new StickerView(activity, null);
        view.layout(0, 0, 800, 800);
    }

    // A 400x200 red sticker; centred in the view its inset hit box is 300..500 x 300..500.
    private DrawableSticker redSticker() {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
    }

    private void gesture(float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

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
    public void tapSelectsTheTopStickerUnderTheFingerAndDragMovesItUnlessLocked() {
        DrawableSticker drawable = redSticker();
        TextSticker text = new TextSticker(activity);
        text.setText("Hello");
        view.addSticker(drawable, "sticker");
        view.addSticker(text, "Text");
        assertSame("an added sticker becomes the current one", text, view.getCurrentSticker());

        gesture(400, 400, 400, 400);
        assertSame("the text lies on top", text, view.getCurrentSticker());
        gesture(310, 310, 340, 330);
        assertSame("the text's box is only as tall as the text", drawable, view.getCurrentSticker());
        assertEquals(430, center(drawable).x, 0.01f);
        assertEquals(420, center(drawable).y, 0.01f);
        assertEquals(400, center(text).x, 0.01f);

        Bitmap frame = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        assertEquals("the sticker is drawn where it was dragged", Color.RED, frame.getPixel(625, 505));

        gesture(260, 420, 260, 420);
        assertNull("fillCorners' inset leaves the drawable's outer 100 px out of its box", view.getCurrentSticker());

        view.setLocked(true);
        gesture(430, 420, 500, 500);
        assertNull("a locked view selects nothing", view.getCurrentSticker());
        assertEquals(430, center(drawable).x, 0.01f);
    }

    @Test
    public void iconsAtTheCornersScaleFlipAndDeleteTheCurrentSticker() {
        StickerIcon deleteIcon = new StickerIcon(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888)), 1);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        StickerIcon zoomIcon = new StickerIcon(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888)), 2);
        zoomIcon.setIconEvent(new ScaleIconEvent());
        StickerIcon flipIcon = new StickerIcon(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888)), 0);
        flipIcon.setIconEvent(new FlipIconEvent());
        view.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        DrawableSticker sticker = redSticker();
        view.addSticker(sticker, "sticker");

        // The zoom icon sits on the bottom-left corner (300, 500), 100,100 off the centre; the
        // finger ends at twice that distance, a quarter turn further.
        gesture(300, 500, 200, 200);
        assertEquals(90, sticker.getRotation(), 0.01f);
        assertEquals(400, center(sticker).x, 0.01f);
        float[] topLeft = corner(sticker, 0);
        assertEquals(600, topLeft[0], 0.01f);
        assertEquals(200, topLeft[1], 0.01f);

        gesture(topLeft[0], topLeft[1], topLeft[0] + 5, topLeft[1]);
        assertTrue(sticker.isFlippedHorizontally());
        assertEquals("the flip turns the sticker about its centre", 400, center(sticker).x, 0.01f);

        float[] topRight = corner(sticker, 1);
        gesture(topRight[0], topRight[1], topRight[0] + 5, topRight[1]);
        assertNull(view.getCurrentSticker());
        gesture(400, 400, 400, 400);
        assertNull("the deleted sticker is gone from the layer", view.getCurrentSticker());
        assertFalse(sticker.isFlippedVertically());
    }
}
