/*
 * Stand-in for the GPU filter engine's image view (org.wysaid, a native renderer no registry
 * serves): an ImageView that shows its bitmap through the filter config. Each "@" filter of the
 * config has an index (the type passed to c) and a value; brightness, contrast, saturation and
 * hue are applied on the CPU through a ColorMatrix, the other filters leave the pixels as they
 * are. The surface callback runs once the view is attached, as a GL surface would be created.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {
    private Bitmap source;
    private String[] names = {};
    private float[] values = {};
    private OnSurfaceCreatedCallback surfaceCreatedCallback;

    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(ScaleType.FIT_CENTER);
        // A wrap-content side takes the picture's aspect, so the picture fills the other side.
        setAdjustViewBounds(true);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(process());
    }

    public void setFilterWithConfig(String config) {
        String[] filters = config.trim().substring(1).split("@");
        names = new String[filters.length];
        values = new float[filters.length];
        for (int i = 0; i < filters.length; i++) {
            String[] words = filters[i].trim().split("\\s+");
            names[i] = words[1];
            values[i] = Float.parseFloat(words[2]);
        }
        super.setImageBitmap(process());
    }

    /** Sets the value of the filter at index type. */
    public void setFilterIntensityForIndex(float value, int type, boolean shouldProcess) {
        values[type] = value;
        if (shouldProcess) {
            super.setImageBitmap(process());
        }
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        // Answers at once on the caller's thread, where the engine's view answers later from its
        // GL thread.
        callback.get(process());
    }

    private Bitmap process() {
        ColorMatrix matrix = new ColorMatrix();
        for (int i = 0; i < names.length; i++) {
            float v = values[i];
            ColorMatrix step = new ColorMatrix();
            switch (names[i]) {
                case "brightness":
                    step.set(new float[]{1, 0, 0, 0, v * 255, 0, 1, 0, 0, v * 255, 0, 0, 1, 0, v * 255, 0, 0, 0, 1, 0});
                    break;
                case "contrast":
                    float t = 127.5f * (1 - v);
                    step.set(new float[]{v, 0, 0, 0, t, 0, v, 0, 0, t, 0, 0, v, 0, t, 0, 0, 0, 1, 0});
                    break;
                case "saturation":
                    step.setSaturation(v);
                    break;
                case "hue":
                    // Turns the colours about the grey axis by v radians.
                    float cos = (float) Math.cos(v);
                    float k = (1 - cos) / 3;
                    float s = (float) (Math.sin(v) / Math.sqrt(3));
                    step.set(new float[]{cos + k, k - s, k + s, 0, 0, k + s, cos + k, k - s, 0, 0, k - s, k + s, cos + k, 0, 0, 0, 0, 0, 1, 0});
                    break;
            }
            matrix.postConcat(step);
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
