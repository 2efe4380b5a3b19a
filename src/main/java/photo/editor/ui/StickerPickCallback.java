package photo.editor.ui;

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
        // Result is the asset name of the tapped sticker under the extra "sticker".
        returnIntent.putExtra("sticker", clickListener.adapter.assetNames.get(clickListener.position));
        // -1 is the value of Activity.RESULT_OK.
        this.clickListener.adapter.activity.setResult(-1, returnIntent);
        this.clickListener.adapter.activity.finish();
    }
}
