/*
 * Shows the shared photo above a horizontal texture list, and rebuilds the result each time a
 * texture is picked. The shared holder is both input and output: each pick starts again from the
 * holder's photo, and only save writes the result back with RESULT_OK. Back finishes without
 * touching the holder, so the caller sees a change only on RESULT_OK.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import ads.AdActivity;
import ads.AdConfig;
import ads.BitmapHolder;

import sticker.EditorTab;
import sticker.ShaderAdapter;

/**
 * Lays one of the AdConfig.textureResIds images over BitmapHolder.secondBitmap at half opacity;
 * save hands the result back through BitmapHolder.secondBitmap. Entry 0 (texture_none) means no
 * overlay.
 */
public class OverlayActivity extends AdActivity implements ShaderAdapter.ShaderSelectListener {
    ImageView overlayImage;
    /**
     * Starts as the shared photo itself, so saving without a pick hands back the same bitmap.
     */
    Bitmap overlaidBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        overlayImage = findViewById(R.id.overlay_image);
        overlaidBitmap = BitmapHolder.secondBitmap;
        overlayImage.setImageBitmap(overlaidBitmap);

        RecyclerView overlayList = findViewById(R.id.overlay_list);
        overlayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This activity is the adapter's listener, so a tap comes back as onShaderSelected with a
        // position that indexes textureResIds.
        overlayList.setAdapter(new ShaderAdapter(this, AdConfig.textureResIds, EditorTab.SHADERS));

        findViewById(R.id.ic_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written only here, so the holder's photo stays the base for every pick until
                // save.
                BitmapHolder.secondBitmap = overlaidBitmap;
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.ic_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onShaderSelected(int position) {
        // Reading the holder rather than overlaidBitmap keeps picks from stacking: choosing
        // texture 3 and then texture 5 shows only texture 5 over the photo.
        Bitmap photo = BitmapHolder.secondBitmap;
        if (position == 0) {
            overlaidBitmap = photo;
        } else {
            // A fresh ARGB_8888 canvas of the photo's size, with the photo drawn at the origin
            // first as the base layer.
            overlaidBitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlaidBitmap);
            canvas.drawBitmap(photo, 0, 0, null);
            Paint paint = new Paint();
            // 128 out of 255 is about half opacity, applied only to the texture.
            paint.setAlpha(128);
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), AdConfig.textureResIds[position]);
            // A null source rect takes the whole texture, and the destination rect stretches it to
            // the photo's width and height whatever its own aspect ratio.
            canvas.drawBitmap(overlay, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), paint);
        }
        overlayImage.setImageBitmap(overlaidBitmap);
    }
}
