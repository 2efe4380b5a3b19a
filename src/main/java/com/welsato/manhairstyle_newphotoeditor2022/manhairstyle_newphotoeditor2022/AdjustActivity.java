/*
 * Edits the shared BitmapHolder.secondBitmap with GPU filters shown in an ImageGLSurfaceView. An
 * AdjustAdapter lists adjustments, and picking one moves the seek bar to that item's stored
 * progress. Seek bar changes are scaled to 0..1 and applied to the selected item on the GL view.
 * Once the GL surface exists, it gets the bitmap and the adapter's filter chain. Apply reads the
 * filtered bitmap back into BitmapHolder, shows an interstitial and finishes with RESULT_OK;
 * cancel leaves with no result set.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.xw.repo.BubbleSeekBar;

import java.io.IOException;
import java.io.InputStream;

import ads.AdActivity;
import ads.BitmapHolder;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;

import photo.editor.ui.AdjustAdapter;
import photo.editor.ui.OnAdjustSelectedListener;

import callbacks.ActionCallback;

public class AdjustActivity extends AdActivity implements OnAdjustSelectedListener {
    RecyclerView recyclerView;
    BubbleSeekBar seekBar;
    ImageView plusButton;
    ImageView minusButton;
    ImageView applyButton;
    ImageView cancelButton;
    private ImageGLSurfaceView glView;
    /**
     * Last seek bar position in seek bar units, not 0..1; the plus and minus buttons step from it.
     */
    public float adjustValue = 0.5F;
    RelativeLayout imageFrame;
    /**
     * Lets the native filter library load images by asset name. It returns null when the asset
     * cannot be opened, and recycles each bitmap the library hands back to loadImageOK.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try (InputStream in = getAssets().open(name)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            bmp.recycle();
        }
    };
    private int selectedIndex = 0;

    @Override
    public void onItemSelected(AdjustAdapter.AdjustItem item, int position, AdjustAdapter adapter) {
        selectedIndex = position;
        Log.d("XXXXXXXX", "onAdjustSelected " + item.progress + " " + seekBar.getMax());
        adjustValue = item.progress * seekBar.getMax();
        seekBar.setProgress((int) (item.progress * seekBar.getMax()));
    }

    // Fits the GL view inside the frame while keeping its aspect ratio
    public void fitImageToFrame() {
        // Any failure here, such as the bitmap not being set yet, is printed and the view keeps
        // its current layout.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);

            int screenWidth = screenSize.x;
            int frameHeight = imageFrame.getHeight();
            float imageHeight = BitmapHolder.secondBitmap.getHeight();
            float imageWidth = BitmapHolder.secondBitmap.getWidth();


            RelativeLayout.LayoutParams relParams;
            // Height the image would need at full screen width. For a 2000x1000 image on a
            // 1080-wide screen that is 540; if it fits, the view spans the width and wraps its
            // height. A 1000x3000 image needs 3240; in a 1200-tall frame it gets full height and
            // width 1200*1000/3000 = 400.
            int newHeight = (int) (screenWidth * imageHeight / imageWidth);
            if (newHeight <= frameHeight) {
                relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                glView.setLayoutParams(relParams);
            } else {
                int newWidth = (int) (frameHeight * imageWidth / imageHeight);
                relParams = new RelativeLayout.LayoutParams(newWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                glView.setLayoutParams(relParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        // Registered before the GL view starts filtering, so that filters naming image assets can
        // load them.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        loadGoogleBanner(this, (RelativeLayout) findViewById(R.id.adView));
        imageFrame = findViewById(R.id.img_frame);
        glView = findViewById(R.id.main_image);
        recyclerView = findViewById(R.id.recyclerViewAdjust);
        plusButton = findViewById(R.id.img_plus);
        minusButton = findViewById(R.id.imageminus);
        seekBar = findViewById(R.id.seekbarAdjust);
        applyButton = findViewById(R.id.imageViewApply);
        cancelButton = findViewById(R.id.imageViewCancel);
        final AdjustAdapter adapter = new AdjustAdapter(getApplicationContext(), this);
        recyclerView.setAdapter(adapter);
        adapter.selectItem(0);

        // The bitmap and filter chain are set only once the GL surface exists, since the view
        // cannot upload them before that.
        glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                glView.setImageBitmap(BitmapHolder.secondBitmap);
                glView.setFilterWithConfig(adapter.buildFilterParams());
            }
        });
        glView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);

        // The 300 ms delay gives the frame time to be laid out; before layout getHeight returns 0.
        glView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                AdjustActivity.this.fitImageToFrame();
            }
        }, 300);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Calls AdActivity's onBackPressed directly and sets no result, so the caller sees
                // RESULT_CANCELED.
                AdjustActivity.super.onBackPressed();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The filtered bitmap arrives through a callback, so the ad and finish are posted
                // back to the UI thread.
                AdjustActivity.this.glView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    public void get(Bitmap bmp) {
                        BitmapHolder.secondBitmap = bmp;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInterstitial(AdjustActivity.this, new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        // The result is set only after the interstitial reports
                                        // completion, so the caller reloads after the ad.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Steps by 5 seek bar units from the last position; for example 50 becomes 45.
                seekBar.setProgress((int) (adjustValue - 5.0F));
            }
        });

        plusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekBar.setProgress((int) (adjustValue + 5.0F));
            }
        });

        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                adjustValue = progressFloat;
                // Progress is normalized by the bar's max, so 75 of 100 becomes 0.75 for the
                // selected adjustment.
                adapter.getSelectedItem().apply(glView, progressFloat / bubbleSeekBar.getMax(), true);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
    }

}
