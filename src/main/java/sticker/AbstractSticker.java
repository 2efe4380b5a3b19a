/*
 * Holds a sticker's placement as one transform matrix plus two flip flags, leaving size, drawable
 * and drawing to subclasses. containsPoint takes the local corners from fillCorners and maps them
 * and the touch point through the matrix. It then undoes the rotation that calcRotation reads back
 * from that matrix, so the hit test runs against an upright box.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class AbstractSticker {

    /**
     * Scratch arrays reused by containsPoint and getMatrixValue on each call instead of allocating
     * new ones.
     */
    private final float[] boundPoints = new float[8];
    private final float[] mappedPoints = new float[8];
    private final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final RectF bounds = new RectF();
    private final float[] touchPoint = new float[2];
    private final float[] transformedPoints = new float[8];
    /**
     * Here the flip flags only change the corner order chosen by fillCorners.
     */
    private boolean flippedHorizontally;
    private boolean flippedVertically;

    /**
     * Turning the corners and the touch point by minus the rotation makes a sticker built from
     * scale, rotation and translation an axis-aligned box. The test then follows its tilted
     * outline rather than a loose box around it. RectF.contains excludes the right and bottom
     * edges.
     */
    public boolean containsPoint(float[] fArr) {
        Matrix matrix = new Matrix();
        matrix.setRotate(-getRotation());

        fillCorners(boundPoints);
        mapPoints(mappedPoints, boundPoints);
        matrix.mapPoints(transformedPoints, mappedPoints);
        matrix.mapPoints(touchPoint, fArr);
        RectUtils.setBoundsFromPoints(bounds, transformedPoints);
        return bounds.contains(touchPoint[0], touchPoint[1]);

    }


    public abstract void draw(Canvas canvas);

    /**
     * fArr needs at least 8 floats, filled as x,y pairs in the sticker's own coordinates; a
     * horizontal flip swaps the x values, e.g. width 300, height 200 gives (300,0), (0,0),
     * (300,200), (0,200).
     */
    public void fillCorners(float[] fArr) {
        // Corner points ordered by flip state

        if (!flippedHorizontally) {
            if (!flippedVertically) {
                System.out.println("hhhhhhhhhhhhh 11111111");

                // Example: width 300, height 200 gives corners (0,0), (300,0), (0,200),
                // (300,200).
                fArr[0] = 0;
                fArr[1] = 0;
                fArr[2] = (float) getWidth();
                fArr[3] = 0;
                fArr[4] = 0;
                fArr[5] = (float) getHeight();
                fArr[6] = (float) getWidth();
                fArr[7] = (float) getHeight();

            } else {
                System.out.println("hhhhhhhhhhhhh 2222222");

                fArr[0] = 0;
                fArr[1] = (float) getHeight();
                fArr[2] = (float) getWidth();
                fArr[3] = (float) getHeight();
                fArr[4] = 0;
                fArr[5] = 0;
                fArr[6] = (float) getWidth();
                fArr[7] = 0;
            }
        } else if (!flippedVertically) {
            System.out.println("hhhhhhhhhhhhh 33333333");

            fArr[0] = (float) getWidth();
            fArr[1] = 0;
            fArr[2] = 0;
            fArr[3] = 0;
            fArr[4] = (float) getWidth();
            fArr[5] = (float) getHeight();
            fArr[6] = 0;
            fArr[7] = (float) getHeight();
        } else {

            fArr[0] = (float) getWidth();
            fArr[1] = (float) getHeight();
            fArr[2] = 0;
            fArr[3] = (float) getHeight();
            fArr[4] = (float) getWidth();
            fArr[5] = 0;
            fArr[6] = 0;
            fArr[7] = 0;
        }
    }

    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public void getCenter(PointF fArr) {
        fArr.set(((float) getWidth()) * 1.0f / 2.0f, ((float) getHeight()) * 1.0f / 2.0f);
    }

    public float getRotation() {
        return calcRotation(matrix);
    }

    public void mapPoints(float[] fArr, float[] fArr2) {
        this.matrix.mapPoints(fArr, fArr2);
    }

    /**
     * fArr3 is the source and fArr2 the destination; both need two slots and are overwritten, and
     * the PointF ends holding the mapped center.
     */
    public void mapCenter(PointF fArr, float[] fArr2, float[] fArr3) {
        getCenter(fArr);
        fArr3[0] = fArr.x;
        fArr3[1] = fArr.y;
        mapPoints(fArr2, fArr3);
        fArr.set(fArr2[0], fArr2[1]);
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    /**
     * With rotation t and scale s, MSCALE_X is s cos t and MSKEW_X is -s sin t, so the negated
     * atan2 gives t: a 90 degree turn gives atan2(-1, 0) = -90, returned as 90.
     */
    public float calcRotation(Matrix matrix) {
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X)));
    }

    public float getMatrixValue(Matrix matrix, int i) {
        matrix.getValues(matrixValues);
        return this.matrixValues[i];
    }

    public abstract int getWidth();

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public AbstractSticker setFlippedHorizontally(boolean z) {
        this.flippedHorizontally = z;
        return this;
    }

    public AbstractSticker setFlippedVertically(boolean z) {
        this.flippedVertically = z;
        return this;
    }

    public void release() {
    }

    public AbstractSticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }
}
