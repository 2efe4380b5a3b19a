/*
 * An immutable pair of ints, for example 16:9 gives ratioX 16 and ratioY 9, kept unreduced and
 * unchecked.
 */
package aspect;

/**
 * A crop ratio X:Y.
 */
public class AspectRatio {
    private final int ratioX;
    private final int ratioY;

    public AspectRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }
}
