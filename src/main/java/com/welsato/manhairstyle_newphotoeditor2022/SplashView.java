package com.welsato.manhairstyle_newphotoeditor2022;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Stack;

/**
 * Shows its bitmap and lets a brush erase it, so that the view beneath shows through the strokes.
 * Strokes are kept in bitmap pixels, so they stay when the bitmap is replaced.
 */
public class SplashView extends ImageView {
    /**
     * The strokes on undoStack are the ones drawn, oldest first. A new stroke clears redoStack.
     */
    public Stack<Stroke> undoStack = new Stack<>();
    public Stack<Stroke> redoStack = new Stack<>();
    private Bitmap source;
    private Bitmap erased;
    private Canvas erasedCanvas;
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * brushSize is the size being chosen. strokeWidth is the size in use, in view pixels, until
     * applyBrushSize copies it over.
     */
    private int brushSize = 25;
    private float strokeWidth = 25;
    private boolean showBrushPreview;
    private int splashMode;

    /** One brush stroke: its path and width in bitmap pixels. */
    public static class Stroke {
        final Path path = new Path();
        final float width;

        Stroke(float width) {
            this.width = width;
        }
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR makes the covered pixels of erased transparent instead of painting a colour, so
        // drawing a path twice leaves the same result.
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        previewPaint.setStyle(Paint.Style.STROKE);
        previewPaint.setColor(Color.WHITE);
    }

    /** Touches draw only once a brush mode is set (BlurActivity sets 5, the erasing brush). */
    public void setSplashMode(int mode) {
        splashMode = mode;
    }

    /** Shows the new brush size as a circle while it is being chosen. */
    public void setBrushSize(int size) {
        brushSize = size;
        showBrushPreview = true;
        invalidate();
    }

    /** The chosen size is used from the next stroke on. */
    public void applyBrushSize() {
        strokeWidth = brushSize;
        showBrushPreview = false;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        // The new bitmap gets every kept stroke replayed over it.
        redraw();
    }

    public void undo() {
        if (!undoStack.empty()) {
            redoStack.push(undoStack.pop());
            redraw();
        }
    }

    public void redo() {
        if (!redoStack.empty()) {
            undoStack.push(redoStack.pop());
            redraw();
        }
    }

    /** The original with this view's erased bitmap drawn over it. */
    public Bitmap createResultBitmap(Bitmap original) {
        // The result is a mutable copy, so original itself is never changed.
        Bitmap result = original.copy(Bitmap.Config.ARGB_8888, true);
        // erased is stretched to the result's size, so the strokes still line up when original is
        // a scaled version of the shown bitmap.
        new Canvas(result).drawBitmap(erased, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no brush mode the touch is not consumed and goes on to the views beneath.
        if (splashMode == 0) {
            return false;
        }
        // Touches are in view pixels; strokes are kept in bitmap pixels.
        Matrix toBitmap = new Matrix();
        getImageMatrix().invert(toBitmap);
        float[] point = {event.getX(), event.getY()};
        toBitmap.mapPoints(point);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The width is turned into bitmap pixels. For a bitmap shown at half size, 25 view
                // pixels become a 50-pixel stroke.
                Stroke stroke = new Stroke(toBitmap.mapRadius(strokeWidth));
                stroke.path.moveTo(point[0], point[1]);
                undoStack.push(stroke);
                redoStack.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // This relies on ACTION_DOWN having pushed the stroke it extends.
                undoStack.peek().path.lineTo(point[0], point[1]);
                // The whole path is drawn again on each move. CLEAR makes the overlap harmless.
                drawStroke(undoStack.peek());
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBrushPreview) {
            // The preview is a circle whose diameter is brushSize view pixels, centred in the
            // view.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, brushSize / 2f, previewPaint);
        }
    }

    private void redraw() {
        // Starting from a fresh copy is what makes undone strokes disappear.
        erased = source.copy(Bitmap.Config.ARGB_8888, true);
        erasedCanvas = new Canvas(erased);
        for (Stroke stroke : undoStack) {
            drawStroke(stroke);
        }
        // This calls the superclass, because the override would replace source and start another
        // redraw.
        super.setImageBitmap(erased);
    }

    private void drawStroke(Stroke stroke) {
        brushPaint.setStrokeWidth(stroke.width);
        erasedCanvas.drawPath(stroke.path, brushPaint);
    }
}
