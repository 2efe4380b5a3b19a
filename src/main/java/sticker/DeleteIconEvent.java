/*
 * Icon action that removes the sticker view's current sticker; press and drag events on the icon
 * do nothing.
 */
package sticker;

import android.view.MotionEvent;

import com.welsato.manhairstyle_newphotoeditor2022.textact.StickerView;

public class DeleteIconEvent implements StickerListener {

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        // Removal fires once, when the finger lifts from the icon.
        stickerView.removeCurrentSticker();
    }
}
