/*
 * Drives the text tool from the editor through to the sticker it adds. The editor opens
 * TextStickerActivity with request code 50, and text typed into its dialog becomes
 * EditorActivity.textStickerInProgress. That static sticker is styled by the font, colour,
 * gradient, texture, shadow and stroke tools. Save returns RESULT_OK, and the editor's result
 * handler then adds the styled text to its sticker view. The tests check the carried-over styling,
 * that the tab labels keep a contrast ratio of at least 3 in both theme modes, and that every tool
 * refuses to work before text is typed.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.textact.ColorSeekBar;
import com.welsato.manhairstyle_newphotoeditor2022.textact.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import ads.AdConfig;
import ads.BitmapHolder;
import app.resources.ThemePrefs;
import com.flask.colorpicker.ColorPickerView;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerActivityTest {

    /**
     * Runs everything posted to the main thread, such as work queued by taps and layout passes.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the text entry dialog is the most recent dialog; it fills the dialog's field and
     * presses done.
     */
    private static void type(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_dialog)).setText(text);
        dialog.findViewById(R.id.donetext_button).performClick();
    }

    /**
     * Scrolls and runs the queue first because a view holder exists only for a bound position. The
     * click goes to the named child view, not to the row.
     */
    private static void tapRow(Activity screen, int listId, int position, int childId) {
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
    }

    /**
     * Reads a private Paint field of TextSticker, such as textPaint or strokePaint, through
     * reflection. A renamed field fails here with NoSuchFieldException.
     */
    private static Paint paint(TextSticker sticker, String name) throws Exception {
        Field field = TextSticker.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Paint) field.get(sticker);
    }

    // Opens the editor's text tool, after the interstitial step, and starts the screen it asks for.
    private static TextStickerActivity openTextTool(EditorActivity editor, Intent[] started) {
        editor.findViewById(R.id.addtext).performClick();
        idle();
        // started[0] keeps the original intent because receiveResult later needs the intent the
        // editor started in order to deliver the result to it.
        ShadowActivity.IntentForResult forResult = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(50, forResult.requestCode);
        started[0] = forResult.intent;
        return Robolectric.buildActivity(TextStickerActivity.class, forResult.intent).setup().get();
    }

    @Test
    public void theStyledTextIsSavedToTheEditorsLayer() throws Exception {
        // The photo is written to disk for the editor's extras and also left in
        // BitmapHolder.secondBitmap.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        BitmapHolder.secondBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            BitmapHolder.secondBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // shadowColor is a static field, so it is set to 0 here before any shadow colour is
        // picked.
        AdConfig.shadowColor = 0;
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("urv", photo.getPath()).putExtra("SELECTED_PHOTOS", photo.getPath())).setup().get();
        Intent[] started = new Intent[1];
        TextStickerActivity screen = openTextTool(editor, started);
        type("Hello");

        screen.findViewById(R.id.fonts).performClick();
        tapRow(screen, R.id.text_font_recycler, 3, R.id.effect_text);
        // The sticker being styled is a static on EditorActivity shared with the text screen, so
        // this one reference shows every later change the tools make.
        TextSticker typed = EditorActivity.textStickerInProgress;
        assertEquals("Hello", typed.getText().toString());

        screen.findViewById(R.id.color_clk_text).performClick();
        idle();
        ColorSeekBar bar = screen.findViewById(R.id.preview_textcolor);
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 20, 0));
        // The touch on the bar adds foreground colour spans over the text, and five are found
        // across the five characters of Hello.
        assertEquals(5, typed.getSpannable().getSpans(0, 5, ForegroundColorSpan.class).length);
        // The picker's swatch straight right of its centre is red.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView wheel = (ColorPickerView) shadowOf(picker).getView();
        // Half the width serves as the centre on both axes, which treats the wheel as square.
        float c = wheel.getWidth() / 2f;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, c + 10, c, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK on the picker stores the picked colour in the static AdConfig.textColor.
        assertEquals(Color.RED, AdConfig.textColor);

        tapRow(screen, R.id.gradient_text_recycler, 2, R.id.gradient_touch_view);
        // Gradient row 2 sets a LinearGradient; texture row 4 then swaps in a BitmapShader, so
        // only one shader is held at a time.
        assertTrue(typed.getShader() instanceof LinearGradient);
        screen.findViewById(R.id.shaders).performClick();
        tapRow(screen, R.id.shaders_recycler, 4, R.id.iv_recycle);
        assertTrue(typed.getShader() instanceof BitmapShader);
        screen.findViewById(R.id.shadow).performClick();
        // While a shader is set, the shadow tab only shows a toast and its panel stays hidden.
        assertEquals("Shadow Only apply Simple Color", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.text_shadow_layout).getVisibility());
        // Texture row 0 clears the shader, as the saved sticker's null shader confirms, so the
        // shadow tab opens next.
        tapRow(screen, R.id.shaders_recycler, 0, R.id.iv_recycle);

        screen.findViewById(R.id.shadow).performClick();
        // Worked values: intensity 5 comes back as radius 5, x progress 14 as dx 4, and y progress
        // 7 as dy -3. Both offsets are therefore the progress minus 10.
        tapRow(screen, R.id.recycler_view_shadow_color, 3, R.id.iv_recycle);
        ((SeekBar) screen.findViewById(R.id.shadow_intencity)).setProgress(5);
        ((SeekBar) screen.findViewById(R.id.shadow_x)).setProgress(14);
        ((SeekBar) screen.findViewById(R.id.shadow_y)).setProgress(7);
        screen.findViewById(R.id.stock).performClick();
        tapRow(screen, R.id.recycler_view_stroke_color, 6, R.id.iv_recycle);
        ((SeekBar) screen.findViewById(R.id.stroke_intencity)).setProgress(6);
        // Saving sets RESULT_OK and finishes the screen; the editor sees the result only when
        // receiveResult delivers it.
        screen.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        shadowOf(editor).receiveResult(started[0], Activity.RESULT_OK, null);
        // getCurrentSticker is the sticker the editor added from this result.
        TextSticker shown = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("Hello", shown.getText().toString());
        // It is the same Typeface object that font row 3 picked.
        assertSame(typed.getTypeface(), shown.getTypeface());
        assertEquals(Color.RED, paint(shown, "textPaint").getColor());
        assertNull(shown.getShader());
        assertEquals(5f, shown.getShadowRadius(), 0);
        assertEquals(4f, shown.getShadowDx(), 0);
        assertEquals(-3f, shown.getShadowDy(), 0);
        // One colour serves the shadow and the stroke: the one picked last, the stroke's.
        assertEquals(Color.parseColor("#3F51B5"), paint(shown, "textPaint").getShadowLayerColor());
        // Stroke intensity 6 becomes a stroke width of 6.
        assertEquals(6f, paint(shown, "strokePaint").getStrokeWidth(), 0);
        assertEquals(Color.parseColor("#3F51B5"), paint(shown, "strokePaint").getColor());

        // A gradient replaces the shadow in the editor.
        screen = openTextTool(editor, started);
        // A second round on a fresh text screen opened from the same editor; started[0] now holds
        // the new intent.
        type("Bye");
        screen.findViewById(R.id.color_clk_text).performClick();
        tapRow(screen, R.id.gradient_text_recycler, 1, R.id.gradient_touch_view);
        // The shader is captured before save so the editor's sticker can be checked for the very
        // same Shader object.
        Shader gradient = EditorActivity.textStickerInProgress.getShader();
        screen.findViewById(R.id.save).performClick();
        shadowOf(editor).receiveResult(started[0], Activity.RESULT_OK, null);
        shown = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("Bye", shown.getText().toString());
        assertSame(gradient, shown.getShader());
        assertEquals(0f, shown.getShadowRadius(), 0);
    }

    @Test
    public void everyTabNameReadsWhicheverTabIsChosenInBothThemes() {
        // These six tab labels are checked after every tab switch.
        int[] labels = {R.id.t_text, R.id.t_font, R.id.t_textture, R.id.t_color, R.id.t_shadow, R.id.t_stock};
        for (int mode = 0; mode < 2; mode++) {
            // The theme mode is stored before the screen is built, so each pass builds the screen
            // in that mode.
            new ThemePrefs(RuntimeEnvironment.getApplication()).setThemeMode(mode);
            TextStickerActivity screen = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
            // Text is typed first because the tools refuse to open without it, as the last test
            // shows.
            type("Hi");
            for (int tab : new int[]{R.id.fonts, R.id.shaders, R.id.color_clk_text, R.id.shadow, R.id.stock, R.id.addtext}) {
                screen.findViewById(tab).performClick();
                for (int id : labels) {
                    TextView label = screen.findViewById(id);
                    View behind = (View) label.getParent();
                    // Walks up from the label to the nearest ancestor whose background is a plain
                    // colour; the contrast is measured against that colour.
                    while (!(behind.getBackground() instanceof ColorDrawable)) {
                        behind = (View) behind.getParent();
                    }
                    int background = ((ColorDrawable) behind.getBackground()).getColor();
                    // A ratio of at least 3 is required. For scale, black on white gives 21 and
                    // two identical colours give 1.
                    assertTrue("theme " + mode + ", label " + label.getText(),
                            ColorUtils.calculateContrast(label.getCurrentTextColor(), background) >= 3);
                }
            }
        }
    }

    @Test
    public void noTextIsAddedOrStyledUntilOneIsTyped() {
        TextStickerActivity screen = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty text is refused with a toast, and the dialog stays open.
        type("");
        assertEquals("Please Enter Text..", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        EditText field = dialog.findViewById(R.id.edittext_dialog);
        field.setText("abc");
        field.setSelection(3);
        // A delete key with the cursor after abc removes the c, so the dialog passes this key on
        // to the field.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("a key other than back reaches the text field", "ab", field.getText().toString());

        for (int tool : new int[]{R.id.fonts, R.id.shaders, R.id.color_clk_text, R.id.shadow, R.id.stock, R.id.save}) {
            // The toast is cleared for each tool so each assertion sees only the toast from that
            // click.
            ShadowToast.reset();
            screen.findViewById(tool).performClick();
            assertEquals("Add Some Text", ShadowToast.getTextOfLatestToast());
        }
        // After the refusals there is no open panel, colour picker or sticker, and save did not
        // finish the screen.
        assertEquals(View.GONE, screen.findViewById(R.id.font_recycler_layout).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(((StickerView) screen.findViewById(R.id.main_sticker_view)).getCurrentSticker());
        assertFalse(screen.isFinishing());
    }
}
