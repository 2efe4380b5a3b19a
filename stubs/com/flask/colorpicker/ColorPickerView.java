/*
 * Stand-in for the colour picker dialog library com.flask.colorpicker, which no registry serves: a
 * small working picker, a ring of colour swatches to tap, that hands the picked colour on.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** The picker view: density swatches of evenly spaced hues in a ring, the picked colour inside. */
public class ColorPickerView extends View {

    /** Wheel types; the stand-in draws each as the ring of swatches. */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int density;
    private final OnColorSelectedListener listener;
    private int color;

    public ColorPickerView(Context context, int color, int density, OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.density = density;
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    private int swatch(int i) {
        return Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square as wide as the dialog allows.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float c = getWidth() / 2f;
        float ring = c * 0.7f;
        float r = ring * (float) Math.PI / density;
        for (int i = 0; i < density; i++) {
            double angle = 2 * Math.PI * i / density;
            paint.setColor(swatch(i));
            canvas.drawCircle(c + ring * (float) Math.cos(angle), c + ring * (float) Math.sin(angle), r, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(c, c, r * 1.5f, paint);
    }

    /** A tap picks the swatch in its direction from the centre. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float c = getWidth() / 2f;
            int i = (int) Math.round(Math.atan2(event.getY() - c, event.getX() - c) / (2 * Math.PI) * density);
            color = swatch((i + density) % density);
            invalidate();
            if (listener != null) {
                listener.onColorSelected(color);
            }
        }
        return true;
    }
}
