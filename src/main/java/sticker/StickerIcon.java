/*
 * Drawable icon that also keeps a circle center, a fixed radius of 30, a type code and an optional
 * delegate listener. It passes each touch phase on to that delegate; with no delegate set, the
 * events are dropped.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.welsato.manhairstyle_newphotoeditor2022.textact.StickerView;

public class StickerIcon extends DrawableSticker implements StickerListener {

    private StickerListener listener;
    private float minRadius = 10f;
    private float radius = 30f;
    private int type;
    private float centerX;
    private float centerY;

    public StickerIcon(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    public float getCenterY() {
        return centerY;
    }

    /**
     * Replaces any earlier delegate; null turns forwarding off.
     */
    public void setIconEvent(StickerListener listener) {
        this.listener = listener;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onTouchDown(stickerView, event);
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onTouchMove(stickerView, event);
        }
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onTouchUp(stickerView, event);
        }
    }

    /**
     * The circle is placed by centerX and centerY while the drawable is placed by the inherited
     * matrix, so the caller must keep the two in step; the circle is drawn first and sits under
     * the icon.
     */
    public void drawHandle(Canvas canvas, Paint paint) {
        canvas.drawCircle(centerX, centerY, radius, paint);
        super.draw(canvas);
    }

    public float getRadius() {
        return radius;
    }

    public int getType() {
        return type;
    }

    public float getCenterX() {
        return centerX;
    }
}
