/*
 * Handles one resize-and-turn gesture on the current sticker. onTouchDown saves a copy of the
 * sticker's matrix and the finger's distance and angle from the centre. Each onTouchMove rebuilds
 * the matrix from that copy instead of adding to the last move, so errors do not build up. A down
 * must come before any move.
 */
package com.welsato.manhairstyle_newphotoeditor2022.textact;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import sticker.AbstractSticker;
import sticker.StickerListener;

/**
 * Zooms and turns the current sticker about its centre so that the point under the finger at the
 * down follows the finger.
 */
public class ScaleIconEvent implements StickerListener {

    private final Matrix startMatrix = new Matrix();
    private final PointF center = new PointF();
    private final float[] mappedCenter = new float[2];
    private final float[] localCenter = new float[2];
    private float startDistance;
    private float startAngle;

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
        AbstractSticker sticker = stickerView.getCurrentSticker();
        // Fills center with the view-space point that both the scale and the rotation below pivot
        // on.
        sticker.mapCenter(center, mappedCenter, localCenter);
        startMatrix.set(sticker.getMatrix());
        startDistance = (float) Math.hypot(event.getX() - center.x, event.getY() - center.y);
        startAngle = (float) Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x));
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        // This is the distance ratio to the down: 100 px from the centre at the down and 150 px
        // now gives a scale of 1.5.
        float scale = (float) Math.hypot(event.getX() - center.x, event.getY() - center.y) / startDistance;
        // atan2 on y-down coordinates grows clockwise; only the difference from startAngle is
        // used, as the turn.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x));
        Matrix matrix = stickerView.getCurrentSticker().getMatrix();
        // Resetting to the saved matrix makes each move absolute. Both steps share the same pivot,
        // so the centre stays put.
        matrix.set(startMatrix);
        matrix.postScale(scale, scale, center.x, center.y);
        matrix.postRotate(angle - startAngle, center.x, center.y);
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
    }
}
