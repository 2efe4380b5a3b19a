/*
 * Callbacks for the press, drag and lift phases of a touch, each given the sticker view and event.
 */
package sticker;

import android.view.MotionEvent;

import com.welsato.manhairstyle_newphotoeditor2022.textact.StickerView;

public interface StickerListener {

    void onTouchDown(StickerView stickerView, MotionEvent event);

    void onTouchMove(StickerView stickerView, MotionEvent event);

    void onTouchUp(StickerView stickerView, MotionEvent event);
}
