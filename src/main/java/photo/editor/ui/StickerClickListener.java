/*
 * Handles a tap on a sticker row by handing a StickerPickCallback to the activity's
 * showInterstitial; the sticker is returned only when that callback's onAction runs.
 */
package photo.editor.ui;

import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final int position;

    StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.showInterstitial(this.adapter.activity, new StickerPickCallback(this));
    }
}
