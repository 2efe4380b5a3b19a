package photo.editor.ui;

import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final int position;

    StickerClickListener(final StickerAdapter adapter2, final int position1) {
        this.adapter = adapter2;
        this.position = position1;
    }

    @Override
    public void onClick(View view) {
        // The sticker is returned only when the activity invokes the callback passed to
        // showInterstitial.
        this.adapter.activity.showInterstitial(this.adapter.activity, new StickerPickCallback(this));
    }
}
