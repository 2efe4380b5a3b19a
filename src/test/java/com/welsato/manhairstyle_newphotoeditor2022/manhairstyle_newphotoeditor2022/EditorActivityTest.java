/*
 * Exercises the editor screen end to end under Robolectric with native graphics. openEditor builds
 * a small blue photo with one red pixel at (0, 0) and stores it in BitmapHolder.secondBitmap. It
 * also writes the photo as a PNG to the cache folder and opens the editor with that path in the
 * "urv" and "SELECTED_PHOTOS" extras. A tool button starts its screen for a result only after the
 * main looper runs, which openTool checks along with the class and request code. Tool screens are
 * built from the intents the editor sent, their results are fed back with receiveResult, and the
 * shown photo is read from the main_image drawable.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import ads.AdConfig;
import ads.BitmapHolder;
import sticker.AbstractSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    /**
     * Set by openEditor and read by every helper.
     */
    private EditorActivity editor;

    // Opened as MainActivity opens it after the crop; the photo is in BitmapHolder.secondBitmap
    private Bitmap openEditor(int width, int height) throws IOException {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.setPixel(0, 0, Color.RED);
        BitmapHolder.secondBitmap = photo;
        // The save later leaves its flattened image in AdConfig.backgroundImage, so it starts null
        // here.
        AdConfig.backgroundImage = null;
        AdConfig.interstitialCounter = 7;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/photo.png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("urv", path).putExtra("SELECTED_PHOTOS", path);
        editor = Robolectric.buildActivity(EditorActivity.class, start).setup().get();
        // idleFor runs messages posted with a delay of up to 300 ms, so the photo is in place
        // before the first assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return photo;
    }

    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.main_image)).getDrawable()).getBitmap();
    }

    private Intent openTool(int buttonId, Class<?> screen, int requestCode) {
        editor.findViewById(buttonId).performClick();
        // Nothing may be started until the main looper has run, so this first read must be null.
        assertNull("the interstitial step comes first", shadowOf(editor).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePhotoAndEachToolsResultRevertsAndSavesWithTheSticker() throws IOException {
        Bitmap photo = openEditor(40, 20);
        // The editor is expected to show the very same Bitmap object that was stored, not a copy.
        assertSame(photo, shown());

        editor.findViewById(R.id.ic_flip).performClick();
        // A horizontal flip of a 40-wide image moves the red pixel from column 0 to column 39.
        assertEquals(Color.RED, shown().getPixel(39, 0));

        assertEquals(editor.getIntent().getStringExtra("urv"),
                openTool(R.id.crop, CropActivity.class, 102).getStringExtra("selectedImg"));
        openTool(R.id.addtext, TextStickerActivity.class, 50);
        openTool(R.id.adjust, AdjustActivity.class, 15);
        openTool(R.id.blur, BlurActivity.class, 60);
        Intent effect = openTool(R.id.effect, FilterActivity.class, 10);
        FilterActivity effects = Robolectric.buildActivity(FilterActivity.class, effect).setup().get();
        // Inverting the blue photo (0, 0, 255) gives (255, 255, 0), yellow. So the filter screen
        // works on the edited photo in memory.
        assertEquals("the effect works on the edited photo", Color.YELLOW, FilterActivityTest.shownPixel(effects, "Invert"));

        Intent rotate = openTool(R.id.rotate, RotateActivity.class, 25);
        RotateActivity rotateScreen = Robolectric.buildActivity(RotateActivity.class, rotate).setup().get();
        rotateScreen.findViewById(R.id.rotate_button).performClick();
        rotateScreen.findViewById(R.id.ic_save).performClick();
        // The result carries no data, so the turned image has to reach the editor by some other
        // way than this intent.
        shadowOf(editor).receiveResult(rotate, Activity.RESULT_OK, null);
        assertEquals(20, shown().getWidth());
        assertEquals(40, shown().getHeight());
        // A quarter turn clockwise maps (x, y) of a W x H image to (H - 1 - y, x). The flipped red
        // pixel at (39, 0) of the 40x20 photo lands at (19, 39) of the 20x40 result.
        assertEquals("the flipped photo is the one turned", Color.RED, shown().getPixel(19, 39));

        // The test expects overlay to share request code 25 with rotate.
        Intent overlay = openTool(R.id.overlay, OverlayActivity.class, 25);
        OverlayActivity overlayScreen = Robolectric.buildActivity(OverlayActivity.class, overlay).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView overlays = overlayScreen.findViewById(R.id.overlay_list);
        // Item 1 is picked by clicking its iv_recycle image inside the row.
        overlays.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_recycle).performClick();
        overlayScreen.findViewById(R.id.ic_save).performClick();
        shadowOf(editor).receiveResult(overlay, Activity.RESULT_OK, null);
        int texture = BitmapFactory.decodeResource(editor.getResources(), AdConfig.textureResIds[1]).getPixel(0, 0);
        // After the turn, (10, 10) is a blue photo pixel. The expected blue is the mean of its 255
        // and the texture's first pixel, within 2, which means the texture is blended at half
        // strength.
        assertEquals((255 + Color.blue(texture)) / 2, Color.blue(shown().getPixel(10, 10)), 2);

        Intent stickers = openTool(R.id.ic_styles, StickerActivity.class, 155);
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, stickers).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) picker.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's own result intent is handed on, so the editor gets whatever extras the
        // picker set for item 0.
        shadowOf(editor).receiveResult(stickers, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertNotNull(editor.stickerView.getCurrentSticker());

        editor.findViewById(R.id.ic_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save is expected to open the filter screen and to leave the flattened image in
        // AdConfig.backgroundImage.
        assertEquals(FilterActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The reference colour is the centre pixel (256, 256) of the hair/h1.png asset. The loops
        // stop at the first flat pixel equal to it, because both conditions test stickerPixel.
        int stickerColor = BitmapFactory.decodeStream(editor.getAssets().open("hair/h1.png")).getPixel(256, 256);
        Bitmap flat = AdConfig.backgroundImage;
        boolean stickerPixel = false;
        for (int x = 0; x < flat.getWidth() && !stickerPixel; x++) {
            for (int y = 0; y < flat.getHeight() && !stickerPixel; y++) {
                stickerPixel = flat.getPixel(x, y) == stickerColor;
            }
        }
        assertTrue("the sticker is flattened into the saved image", stickerPixel);

        editor.findViewById(R.id.ic_clean).performClick();
        // Clean asks first. The positive answer restores the original photo object in both the
        // view and BitmapHolder.secondBitmap, and removes the sticker.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertSame(photo, shown());
        assertSame(photo, BitmapHolder.secondBitmap);
        assertNull(editor.stickerView.getCurrentSticker());
    }

    // On a phone's xhdpi screen the editor's BitmapDrawable shows the asset at half its pixel size
    @Test
    @Config(qualifiers = "xhdpi")
    public void aPickedStickerIsDraggedByItsMiddleAndStaysOnTheLayer() throws IOException {
        openEditor(40, 20);
        // Calls onActivityResult directly with 155, the request code the sticker picker is started
        // with, and an asset path in the "sticker" extra.
        editor.onActivityResult(155, Activity.RESULT_OK, new Intent().putExtra("sticker", "spec/s1.png"));
        AbstractSticker sticker = editor.stickerView.getCurrentSticker();
        PointF middle = new PointF();
        // The sticker's centre is read through mapCenter here and again after the drag.
        sticker.mapCenter(middle, new float[2], new float[2]);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down lands on the centre; move and up are 40 px right and 30 px down, so dragging by
            // the middle should move the centre by exactly that.
            int shift = action == MotionEvent.ACTION_DOWN ? 0 : 1;
            editor.stickerView.onTouchEvent(MotionEvent.obtain(t, t, action, middle.x + 40 * shift, middle.y + 30 * shift, 0));
        }
        // The drag keeps the same sticker selected.
        assertSame(sticker, editor.stickerView.getCurrentSticker());
        PointF moved = new PointF();
        sticker.mapCenter(moved, new float[2], new float[2]);
        assertEquals(middle.x + 40, moved.x, 0.5f);
        assertEquals(middle.y + 30, moved.y, 0.5f);
        Bitmap layer = Bitmap.createBitmap(editor.stickerView.getWidth(), editor.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the sticker view into a bitmap of its own size shows what the layer paints at
        // the sticker's new centre.
        editor.stickerView.draw(new Canvas(layer));
        Bitmap art = BitmapFactory.decodeStream(editor.getAssets().open("spec/s1.png"));
        // The asset's middle pixel is the colour expected under the moved centre.
        int stickerColor = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
        assertEquals(stickerColor, layer.getPixel((int) moved.x, (int) moved.y));
    }

    @Test
    public void backAndTheBackIconAskBeforeLeaving() throws IOException {
        openEditor(40, 20);
        editor.onBackPressed();
        // The negative answer keeps the editor open.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.ic_img_back).performClick();
        // The back icon asks too, and the positive answer finishes the editor.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPortraitPhotoFillsTheFrameHeightAtItsAspect() throws IOException {
        openEditor(20, 40);
        // The extra idle lets the layout settle before sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = editor.findViewById(R.id.main_image);
        assertEquals(((View) image.getParent()).getHeight(), image.getHeight());
        // A 20x40 photo is half as wide as it is tall, so the view's width is half its height,
        // within 1 for rounding.
        assertEquals(image.getHeight() / 2, image.getWidth(), 1);
    }
}
