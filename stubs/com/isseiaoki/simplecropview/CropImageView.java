/*
 * Stand-in for the outside crop view com.isseiaoki.simplecropview.CropImageView, which no registry
 * serves. Only the members the app calls: an ImageView with a crop frame kept in the bitmap's
 * pixels, free or held to a ratio, that a drag reshapes; getCroppedBitmap cuts the frame out.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode { FREE }

    private Bitmap bitmap;
    private final RectF frame = new RectF();
    // 0 while the frame is free
    private int ratioX, ratioY;
    // The frame edges the current drag moves
    private boolean moveLeft, moveTop, moveRight, moveBottom;
    private final Paint framePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        setCropMode(CropMode.FREE);
    }

    /** FREE: the frame takes any shape and starts as the whole image. */
    public void setCropMode(CropMode mode) {
        ratioX = 0;
        ratioY = 0;
        if (bitmap != null) {
            frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** Sets the frame to the largest centred rectangle of ratio x:y. */
    public void setCustomRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (w * y > h * x) {
            w = h * x / y;
        } else {
            h = w * y / x;
        }
        float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        frame.set(left, top, left + w, top + h);
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        return Bitmap.createBitmap(bitmap, left, top, Math.round(frame.right) - left, Math.round(frame.bottom) - top);
    }

    // Maps bitmap pixels to view coordinates (the drawable may be scaled for the screen density).
    private Matrix bitmapToView() {
        Matrix m = new Matrix(getImageMatrix());
        m.preScale((float) getDrawable().getIntrinsicWidth() / bitmap.getWidth(),
                (float) getDrawable().getIntrinsicHeight() / bitmap.getHeight());
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF shown = new RectF(frame);
            bitmapToView().mapRect(shown);
            // Draws only the frame outline, where the library also dims the area outside it and
            // draws handles.
            canvas.drawRect(shown, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix toView = bitmapToView();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The nearest edge moves; near a corner both of its edges move.
            RectF shown = new RectF(frame);
            toView.mapRect(shown);
            float dLeft = Math.abs(event.getX() - shown.left), dRight = Math.abs(event.getX() - shown.right);
            float dTop = Math.abs(event.getY() - shown.top), dBottom = Math.abs(event.getY() - shown.bottom);
            float dx = Math.min(dLeft, dRight), dy = Math.min(dTop, dBottom);
            float grab = 24 * getResources().getDisplayMetrics().density;
            boolean corner = dx < grab && dy < grab;
            moveLeft = (corner || dx <= dy) && dLeft <= dRight;
            moveRight = (corner || dx <= dy) && dLeft > dRight;
            moveTop = (corner || dy < dx) && dTop <= dBottom;
            moveBottom = (corner || dy < dx) && dTop > dBottom;
            return true;
        }
        Matrix toBitmap = new Matrix();
        toView.invert(toBitmap);
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        float x = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
        float y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
        if (moveLeft) frame.left = Math.min(x, frame.right - 1);
        if (moveRight) frame.right = Math.max(x, frame.left + 1);
        if (moveTop) frame.top = Math.min(y, frame.bottom - 1);
        if (moveBottom) frame.bottom = Math.max(y, frame.top + 1);
        if (ratioX > 0) {
            keepRatio();
        }
        invalidate();
        return true;
    }

    // Reshapes the dragged frame to the ratio, from its fixed edges, within the image.
    private void keepRatio() {
        float w = frame.width(), h = frame.height();
        if (moveLeft || moveRight) {
            h = w * ratioY / ratioX;
        } else {
            w = h * ratioX / ratioY;
        }
        float fit = Math.min(1, Math.min(bitmap.getWidth() / w, bitmap.getHeight() / h));
        w *= fit;
        h *= fit;
        float left = moveLeft ? frame.right - w : moveRight ? frame.left : frame.centerX() - w / 2;
        float top = moveTop ? frame.bottom - h : moveBottom ? frame.top : frame.centerY() - h / 2;
        left = Math.max(0, Math.min(left, bitmap.getWidth() - w));
        top = Math.max(0, Math.min(top, bitmap.getHeight() - h));
        frame.set(left, top, left + w, top + h);
    }
}
