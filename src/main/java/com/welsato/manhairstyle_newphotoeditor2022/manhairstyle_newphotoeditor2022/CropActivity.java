/*
 * Crops the shared BitmapHolder.secondBitmap in a CropImageView. A horizontal ratio list reports
 * each choice through onAspectRatioSelected, which switches between free and fixed-ratio cropping.
 * Save runs a CropTask that shows a loading overlay, takes the cropped bitmap off the UI thread,
 * stores it back in BitmapHolder and finishes with RESULT_OK. Close finishes without a result.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdActivity;
import ads.BitmapHolder;

import aspect.AspectRatio;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.isseiaoki.simplecropview.CropImageView;

import ratio.RatioAdapter;

public class CropActivity extends AdActivity implements RatioAdapter.RatioListener {
    public CropImageView cropView;
    private Bitmap originalBitmap;
    private RelativeLayout loadingLayout;

    public void setLoading(boolean isLoading) {
        this.loadingLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Reference to the shared bitmap, not a copy.
        originalBitmap = BitmapHolder.secondBitmap;
        loadGoogleBanner(this, (RelativeLayout) findViewById(R.id.adView));
        RatioAdapter adapter = new RatioAdapter();
        adapter.setListener(this);
        RecyclerView recycler_view_ratio = findViewById(R.id.recycler_view_ratio);
        recycler_view_ratio.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_view_ratio.setAdapter(adapter);
        cropView = findViewById(R.id.crop_image_view);
        cropView.setCropMode(CropImageView.CropMode.FREE);
        findViewById(R.id.imageViewSaveCrop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new CropTask().execute();
            }
        });

        loadingLayout = findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);

        findViewById(R.id.imageViewCloseCrop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The image is set only after the crop mode and handlers are configured.
        cropView.setImageBitmap(this.originalBitmap);
    }

    @Override
    public void onAspectRatioSelected(AspectRatio aspectRatio) {
        // A 10:10 entry stands for the free crop mode
        if (aspectRatio.getRatioX() == 10 && aspectRatio.getRatioY() == 10) {
            cropView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            // Any other entry fixes the frame to that ratio, for example 16 by 9.
            cropView.setCustomRatio(aspectRatio.getRatioX(), aspectRatio.getRatioY());
        }
    }

    /**
     * Shows the loading overlay, crops on a worker thread, then replaces the shared bitmap and
     * returns RESULT_OK.
     */
    class CropTask extends AsyncTask<Void, Bitmap, Bitmap> {
        protected Bitmap doInBackground(Void... voidArr) {
            return CropActivity.this.cropView.getCroppedBitmap();
        }

        protected void onPreExecute() {
            CropActivity.this.setLoading(true);
        }

        protected void onPostExecute(Bitmap bitmap) {
            CropActivity.this.setLoading(false);
            BitmapHolder.secondBitmap = bitmap;
            setResult(RESULT_OK);
            finish();
        }
    }
}
