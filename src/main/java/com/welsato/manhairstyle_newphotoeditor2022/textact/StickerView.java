/*
 * Keeps the stickers in a list drawn in order, so later entries sit on top; the current one also
 * gets a border and corner icons. On a down, icons are checked first and the nearest icon within
 * its radius takes the whole gesture. Otherwise the stickers are hit-tested from the top, and a
 * move drags the hit sticker if it is current. Each sticker's matrix is changed in place. lastX
 * and lastY are updated after every event, so each move is a delta from the event before it.
 */
package com.welsato.manhairstyle_newphotoeditor2022.textact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sticker.AbstractSticker;
import sticker.StickerIcon;

/**
 * The layer of stickers over the photo. A tap selects the top sticker under the finger and a drag
 * moves it; a down on one of the current sticker's icons hands the whole gesture to that icon.
 */
public class StickerView extends View {

    /**
     * List order is draw order, so the last entry is on top and is hit first.
     */
    private final List<AbstractSticker> stickers = new ArrayList<>();
    /**
     * Each icon's getType picks the corner it sits on, 0 to 3.
     */
    private List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Corners in sticker coordinates and their view-space copies, stored as x,y pairs and reused
     * so that drawing and touching allocate no arrays.
     */
    private final float[] corners = new float[8];
    private final float[] mappedCorners = new float[8];
    private AbstractSticker currentSticker;
    /**
     * The icon that took the down; it gets every move and the up until the gesture ends.
     */
    private StickerIcon activeIcon;
    /**
     * True only when the down hit the sticker that is current after selection.
     */
    private boolean dragging;
    private float lastX, lastY;
    /**
     * While locked, onTouchEvent returns false, so touches pass to the views beneath.
     */
    private boolean locked;
    private boolean selectable = true;
    private boolean showIcons = true;
    private boolean showBorder = true;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        iconPaint.setColor(Color.DKGRAY);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * Centres the sticker in the view and makes it the current one. The tag only names the kind
     * of sticker for the caller.
     */
    public void addSticker(AbstractSticker sticker, String tag) {
        // setTranslate replaces any earlier matrix. The offset uses the view's current size: a
        // 200x100 sticker in a 1000x800 view lands at (400, 350). Before layout, when the size is
        // 0, it lands at a negative offset.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void removeAll() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public void removeCurrentSticker() {
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    /**
     * Direction 1, the only one the icons ask for, mirrors the sticker left to right about its
     * centre.
     */
    public void flipCurrentSticker(int direction) {
        if (currentSticker == null || direction != 1) {
            return;
        }
        // preScale acts in sticker coordinates, pivoting on the sticker's own centre, so a turned
        // sticker mirrors along its own axis; the flag is toggled to match the matrix.
        currentSticker.getMatrix().preScale(-1f, 1f, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
        invalidate();
    }

    public AbstractSticker getCurrentSticker() {
        return currentSticker;
    }

    public void clearSelection() {
        currentSticker = null;
        invalidate();
    }

    /**
     * The text screen calls this with false after each change it makes to a sticker, so it also
     * redraws the stickers.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    // Maps the current sticker's corners into the view and puts each icon's centre on the corner
    // of its position (0..3, in fillCorners order).
    private void mapCorners() {
        // Needs a current sticker. Both onDraw and the down handler call it, so the icon positions
        // used for hit tests match the sticker's latest matrix.
        currentSticker.fillCorners(corners);
        currentSticker.mapPoints(mappedCorners, corners);
        for (StickerIcon icon : icons) {
            // Type 2, for example, reads mappedCorners[4] and [5].
            float x = mappedCorners[icon.getType() * 2];
            float y = mappedCorners[icon.getType() * 2 + 1];
            icon.setCenterX(x);
            icon.setCenterY(y);
            icon.getMatrix().setTranslate(x - icon.getWidth() / 2f, y - icon.getHeight() / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (AbstractSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // With nothing selected, only the stickers are drawn, with no border and no icons.
        if (currentSticker == null) {
            return;
        }
        mapCorners();
        float[] c = mappedCorners;
        if (showBorder) {
            // The four lines join corners 0-1, 0-2, 1-3 and 2-3, so corners 0 and 3 are opposite
            // each other.
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        }
        if (showIcons) {
            for (StickerIcon icon : icons) {
                icon.drawHandle(canvas, iconPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeIcon = null;
                // Hidden icons cannot be pressed; mapCorners is called first so the centres match
                // the current matrix.
                if (showIcons && currentSticker != null) {
                    mapCorners();
                    double nearest = Double.MAX_VALUE;
                    for (StickerIcon icon : icons) {
                        double distance = Math.hypot(x - icon.getCenterX(), y - icon.getCenterY());
                        // Where icon radii overlap, the closest one wins: a press 10 px from one
                        // centre beats one 20 px from another.
                        if (distance <= icon.getRadius() && distance < nearest) {
                            activeIcon = icon;
                            nearest = distance;
                        }
                    }
                }
                if (activeIcon != null) {
                    activeIcon.onTouchDown(this, event);
                    // Breaking here skips the sticker hit test, so pressing an icon never changes
                    // the selection.
                    break;
                }
                AbstractSticker hit = null;
                // Searching from the end makes the topmost sticker win, and the loop stops at the
                // first hit.
                for (int i = stickers.size() - 1; i >= 0 && hit == null; i--) {
                    if (stickers.get(i).containsPoint(new float[]{x, y})) {
                        hit = stickers.get(i);
                    }
                }
                // When selection is off, currentSticker stays as it is, and a drag happens only if
                // the hit sticker is already the current one.
                if (selectable) {
                    currentSticker = hit;
                }
                // A tap on empty space with selection on clears currentSticker and starts no drag.
                dragging = hit != null && hit == currentSticker;
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    activeIcon.onTouchMove(this, event);
                } else if (dragging) {
                    // The delta is taken from lastX and lastY, which the down also sets, so the
                    // first move is measured from the down point.
                    currentSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeIcon != null) {
                    activeIcon.onTouchUp(this, event);
                }
                activeIcon = null;
                dragging = false;
                break;
        }
        // Updated after every action, including icon gestures, so a later drag never jumps.
        lastX = x;
        lastY = y;
        // Redrawing on every event also covers icon handlers, which only change the sticker's
        // matrix.
        invalidate();
        return true;
    }
}
