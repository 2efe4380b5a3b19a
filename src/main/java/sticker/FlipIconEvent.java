/*
 * Icon action that flips the current sticker, passing direction 1, on touch up.
 */
package sticker;

public class FlipIconEvent extends BaseStickerTouchListener {
    @Override
    public int getFlipDirection() {
        return 1;
    }
}
