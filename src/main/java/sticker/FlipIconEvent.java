package sticker;

public class FlipIconEvent extends BaseStickerTouchListener {
    @Override
    public int getIconSize() {
        return 1;
    }
}
