package sticker;

import android.view.MotionEvent;

import com.welsato.manhairstyle_newphotoeditor2022.textact.StickerView;

/**
 * Every move event flips the current sticker, passing getIconSize(); down and up do nothing.
 */
public abstract class BaseStickerTouchListener implements StickerListener {

    public abstract int getIconSize();

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getIconSize());
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {

    }
}
