/*
 * Returns the tapped sticker to the activity that started StickerActivity for a result: it puts
 * the asset name under the extra key sticker, sets RESULT_OK and finishes.
 */
package photo.editor.ui;

import android.app.Activity;
import android.content.Intent;

import callbacks.ActionCallback;

class StickerPickCallback implements ActionCallback {
    final StickerClickListener clickListener;

    StickerPickCallback(StickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAction() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("sticker", clickListener.adapter.assetNames.get(clickListener.position));
        this.clickListener.adapter.activity.setResult(Activity.RESULT_OK, returnIntent);
        this.clickListener.adapter.activity.finish();
    }
}
