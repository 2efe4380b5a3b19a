package sticker;

import android.view.MotionEvent;

import com.welsato.manhairstyle_newphotoeditor2022.textact.StickerView;

/**
 * Lifting the finger flips the current sticker once, passing getFlipDirection(); down and move do
 * nothing.
 */
public abstract class BaseStickerTouchListener implements StickerListener {

    public abstract int getFlipDirection();

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }
}
