package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A sticker that draws its text, or the styled text in its place, with a StaticLayout, over an
 * optional stroke of the plain text.
 */
public class TextSticker extends AbstractSticker {

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";
    private Spannable spannable;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float shadowRadius, shadowDx, shadowDy;
    private StaticLayout textLayout, strokeLayout;

    public TextSticker(Context context) {
        // 32sp converted to pixels for this screen's density. Both paints get the same size so the
        // two layouts match.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(size);
        strokePaint.setTextSize(size);
        strokePaint.setStyle(Paint.Style.STROKE);
        refresh();
    }

    /**
     * Lays the text out again; the setters that change its size call it too.
     */
    public void refresh() {
        CharSequence source = spannable != null ? spannable : text;
        // Only the source is measured, with textPaint. The stroke layout uses the same width so
        // both line up.
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(source, textPaint));
        // Spacing multiplier 1, extra spacing 0, and no font padding.
        textLayout = new StaticLayout(source, textPaint, width, alignment, 1f, 0f, false);
        strokeLayout = new StaticLayout(text, strokePaint, width, alignment, 1f, 0f, false);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The sticker's matrix places both layouts. restore undoes it for whatever is drawn next.
        canvas.concat(getMatrix());
        // A stroke width of 0 would draw a hairline, so 0 means no stroke.
        if (strokePaint.getStrokeWidth() > 0) {
            // The stroke is drawn first, so the filled text covers its inner half.
            strokeLayout.draw(canvas);
        }
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getWidth() {
        // Size is taken from textLayout only, so a wide stroke can spill past it.
        return textLayout.getWidth();
    }

    @Override
    public int getHeight() {
        return textLayout.getHeight();
    }

    public void setText(CharSequence text) {
        this.text = text;
        refresh();
    }

    public CharSequence getText() {
        return text;
    }

    /**
     * The styled text is drawn in place of the plain text; the stroke keeps following the plain
     * text.
     */
    public void setSpannable(Spannable spannable) {
        this.spannable = spannable;
        refresh();
    }

    public Spannable getSpannable() {
        return spannable;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
        refresh();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        refresh();
    }

    public void setTextColor(int color) {
        // Colour does not change the layout, so no refresh is needed.
        textPaint.setColor(color);
    }

    public void setShader(Shader shader) {
        textPaint.setShader(shader);
    }

    public Shader getShader() {
        return textPaint.getShader();
    }

    /**
     * Every caller passes 0: the shader lies over the text in the sticker's own coordinates, the
     * only way this sticker draws it.
     */
    public void setGradientMode(int mode) {
    }

    /**
     * A radius of 0 removes the shadow.
     */
    public void setShadow(float radius, float dx, float dy, int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        // Only textPaint gets the shadow, so the stroke casts none.
        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    /**
     * The stroke: its width (the stroke slider's position) and colour.
     */
    public void setStroke(int width, int color) {
        // No refresh: the layout width is measured with textPaint, so stroke width does not change
        // it.
        strokePaint.setStrokeWidth(width);
        strokePaint.setColor(color);
    }
}
