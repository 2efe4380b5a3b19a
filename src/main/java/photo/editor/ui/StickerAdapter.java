/*
 * Lists sticker images from the app's assets in a RecyclerView. Each bind decodes the named asset
 * into the row's ImageView on the calling thread and attaches a StickerClickListener holding that
 * position. The listener chain later reads the assetNames and activity fields to hand the picked
 * name back to StickerActivity.
 */
package photo.editor.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022.StickerActivity;

import java.io.InputStream;
import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    /**
     * Asset paths relative to the assets root, in display order; this same list supplies the
     * sticker name that is returned.
     */
    ArrayList<String> assetNames;
    StickerActivity activity;


    public StickerAdapter(ArrayList<String> assetNames, StickerActivity activity) {
        this.assetNames = assetNames;
        this.activity = activity;
    }

    public int getItemCount() {
        return assetNames.size();
    }

    /**
     * Any failure to open or decode gives null, so the row is left empty instead of crashing.
     */
    public Bitmap loadAssetBitmap(Context context, String assetName) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        // Try-with-resources closes the asset stream whether decoding succeeds or throws.
        try (InputStream in = assetManager.open(assetName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ex) {
        }
        return bitmap;
    }

    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // No bitmap is cached, so the asset is decoded again on every bind, including rebinds
        // while scrolling.
        holder.icon.setImageBitmap(this.loadAssetBitmap(this.activity, this.assetNames.get(position)));
        // Each bind sets a new listener in place of the old one, so a recycled row never reports
        // its previous position.
        holder.itemView.setOnClickListener(new StickerClickListener(this, position));
    }

    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public StickerViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.imgIcon);
        }
    }
}
