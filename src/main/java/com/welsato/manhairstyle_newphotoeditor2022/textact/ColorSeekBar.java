package com.welsato.manhairstyle_newphotoeditor2022.textact;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A horizontal bar running through its colour seeds. A touch moves the thumb to the nearest of
 * the positions 0..maxPosition and tells the listener the colour there.
 */
public class ColorSeekBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    /**
     * maxPosition is a divisor in colorAt, onDraw and onTouchEvent, so it needs to be above 0.
     */
    private int maxPosition = 100;
    private int position;
    private float thumbHeight = 30f;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setThumbHeight(float thumbHeight) {
        this.thumbHeight = thumbHeight;
        invalidate();
    }

    /**
     * Entries that are not colours read as black. colorAt needs at least two seeds.
     */
    public void setColorSeeds(int arrayResId) {
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        colorSeeds = new int[array.length()];
        for (int i = 0; i < colorSeeds.length; i++) {
            colorSeeds[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    // The seed colours blended evenly over the positions: 0 is the first seed, maxPosition the
    // last.
    private int colorAt(int position) {
        // Example: with 3 seeds and maxPosition 100, position 75 gives seed 1.5, halfway between
        // seeds 1 and 2.
        float seed = (float) position / maxPosition * (colorSeeds.length - 1);
        // At maxPosition, seed equals the last index. The cap keeps i + 1 in range, and a fraction
        // of 1 then gives exactly the last seed.
        int i = Math.min((int) seed, colorSeeds.length - 2);
        return ColorUtils.blendARGB(colorSeeds[i], colorSeeds[i + 1], seed - i);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar runs between the thumb's centre at either end so that the thumb stays inside
        // the view.
        float left = thumbHeight / 2;
        float right = getWidth() - thumbHeight / 2;
        float centerY = getHeight() / 2f;
        // The gradient spreads the seeds evenly, as colorAt does, so the bar matches the reported
        // colour.
        barPaint.setShader(new LinearGradient(left, 0, right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        // The bar is half as thick as the thumb.
        canvas.drawRect(left, centerY - thumbHeight / 4, right, centerY + thumbHeight / 4, barPaint);
        thumbPaint.setColor(colorAt(position));
        canvas.drawCircle(left + (right - left) * position / maxPosition, centerY, thumbHeight / 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // x is mapped onto the span between the thumb centres. With width 230 and thumb 30, x
            // = 115 gives (115 - 15) / 200 = 0.5.
            float fraction = (event.getX() - thumbHeight / 2) / (getWidth() - thumbHeight);
            // The fraction is clamped so that drags past either end give 0 or maxPosition, then
            // rounded to the nearest position.
            position = Math.round(Math.max(0f, Math.min(1f, fraction)) * maxPosition);
            invalidate();
            if (listener != null) {
                // There is no alpha bar, so its position is always 0.
                listener.onColorChange(position, 0, colorAt(position));
            }
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChange(int colorBarPosition, int alphaBarPosition, int color);
    }
}
