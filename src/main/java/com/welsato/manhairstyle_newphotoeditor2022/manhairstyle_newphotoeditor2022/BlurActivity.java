/*
 * Lets the user paint a blur onto the shared BitmapHolder.secondBitmap. The unblurred original
 * sits in a background image, and a blurred copy is loaded into the SplashView on top, where the
 * brush works on it. applyBlur runs the native blur under a global processing lock. A number
 * button from 0 to 15 re-blurs the original in a BlurTask. Undo, redo and brush size go to the
 * SplashView. Save composes the result with the original into BitmapHolder and finishes with
 * RESULT_OK.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.SplashView;
import com.welsato.manhairstyle_newphotoeditor2022.elegantnumberbutton.view.ElegantNumberButton;

import java.text.MessageFormat;

import ads.AdActivity;
import ads.BitmapHolder;

import processing.ProcessingLock;

import org.wysaid.nativePort.CGEImageHandler;

public class BlurActivity extends AdActivity {
    /**
     * Static, so these always point to the buttons of the most recently created blur screen.
     */
    public static ImageView redoButton;
    public static ImageView undoButton;
    public TextView titleView;
    public Bitmap originalBitmap;
    public LinearLayout splashLayout;
    public SplashView splashView;
    /**
     * Defaults to false, which selects the blur branch in onCreate.
     */
    public boolean splashMode;
    private SeekBar brushSeekBar;
    private RelativeLayout loadingLayout;
    private ImageView backgroundImage;
    private Bitmap splashBitmap;
    private Bitmap blurredBitmap;
    private ElegantNumberButton numberButton;
    private FrameLayout frameWrapper;

    public static Bitmap applyBlur(Bitmap bitmap, float level) {
        ProcessingLock lock = ProcessingLock.getInstance();
        lock.acquire();
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(bitmap);
        handler.setFilterWithConfig(MessageFormat.format("@blur lerp {0}", "" + level / 10.0F));
        handler.processFilters();
        bitmap = handler.getResultBitmap();
        handler.release();
        lock.release();
        return bitmap;
    }

    public void setOriginalBitmap(Bitmap value) {
        originalBitmap = value;
    }

    public void setBlurredBitmap(Bitmap value) {
        this.blurredBitmap = value;
    }

    public void setLoading(boolean isLoading) {
        this.loadingLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        loadGoogleBanner(this, (RelativeLayout) findViewById(R.id.adView));

        // The first blur, at level 3, runs synchronously on the main thread before any view is
        // looked up.
        setBlurredBitmap(applyBlur(BitmapHolder.secondBitmap, 3.0f));
        // Keeps a reference to the shared bitmap itself, which onDestroy therefore never recycles.
        setOriginalBitmap(BitmapHolder.secondBitmap);

        loadingLayout = findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);

        backgroundImage = findViewById(R.id.imageViewBackground);
        splashView = findViewById(R.id.splashView);
        splashLayout = findViewById(R.id.linearLayoutSplash);
        splashLayout.setVisibility(View.VISIBLE);
        frameWrapper = findViewById(R.id.frameLayoutWrapper);

        undoButton = findViewById(R.id.imageViewUndo);
        undoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BlurActivity.this.splashView.undo();
                // After each undo, a button is dimmed when its stack is empty and shown fully when
                // it has entries.
                if (!BlurActivity.this.splashView.undoStack.empty()) {
                    BlurActivity.undoButton.setAlpha(1.0f);
                } else {
                    BlurActivity.undoButton.setAlpha(0.2f);
                }
                if (!BlurActivity.this.splashView.redoStack.empty()) {
                    BlurActivity.redoButton.setAlpha(1.0f);
                } else {
                    BlurActivity.redoButton.setAlpha(0.2f);
                }
            }
        });

        redoButton = findViewById(R.id.imageViewRedo);
        redoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BlurActivity.this.splashView.redo();
                if (!BlurActivity.this.splashView.undoStack.empty()) {
                    BlurActivity.undoButton.setAlpha(1.0f);
                } else {
                    BlurActivity.undoButton.setAlpha(0.5f);
                }
                if (!BlurActivity.this.splashView.redoStack.empty()) {
                    BlurActivity.redoButton.setAlpha(1.0f);
                } else {
                    BlurActivity.redoButton.setAlpha(0.5f);
                }
            }
        });

        brushSeekBar = findViewById(R.id.seekbarBrush);
        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brush size is offset by 25, so progress 0 gives a 25 brush; applyBrushSize is
                // called only when the drag ends.
                BlurActivity.this.splashView.setBrushSize(progress + 25);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                BlurActivity.this.splashView.applyBrushSize();
            }
        });

        backgroundImage.setImageBitmap(originalBitmap);
        titleView = findViewById(R.id.textViewTitle);
        numberButton = findViewById(R.id.blur_number_button);

        if (splashMode) {
            splashView.setImageBitmap(splashBitmap);
            numberButton.setVisibility(View.GONE);
            titleView.setText("SPLASH");
        } else {
            splashView.setImageBitmap(blurredBitmap);
            titleView.setText("Blur Image");
            // Blur levels are limited to 0..15; a level of 5 becomes lerp 0.5 in applyBlur.
            numberButton.setRange(0, 15);
        }

        numberButton.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            @Override
            public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {
                // execute() queues tasks on AsyncTask's serial executor, so quick taps produce
                // blurs one after another and the last one finished stays shown.
                new BlurTask(newValue).execute();
            }
        });

        splashView.refreshDrawableState();
        // Hardware acceleration is turned off for this view by giving it a software layer.
        splashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        splashView.setSplashMode(5);

        findViewById(R.id.imageViewSaveSplash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The SplashView combines its painted result with the unblurred original, and that
                // bitmap replaces the shared one.
                BitmapHolder.secondBitmap = BlurActivity.this.splashView.createResultBitmap(BlurActivity.this.originalBitmap);
                setResult(RESULT_OK);
                finish();
            }
        });

        findViewById(R.id.imageViewCloseSplash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No result is set here, so the caller sees RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.blurredBitmap != null) {
            this.blurredBitmap.recycle();
        }
        this.blurredBitmap = null;
        if (this.splashBitmap != null) {
            this.splashBitmap.recycle();
        }
        this.splashBitmap = null;
        this.originalBitmap = null;
    }

    /**
     * doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the UI
     * thread around it. Each run blurs the untouched original, so blur levels never stack on one
     * another.
     */
    class BlurTask extends AsyncTask<Void, Bitmap, Bitmap> {

        private float blurLevel;

        public BlurTask(float level) {
            blurLevel = level;
        }

        protected Bitmap doInBackground(Void... voids) {
            return applyBlur(BlurActivity.this.originalBitmap, blurLevel);
        }

        protected void onPreExecute() {
            setLoading(true);
        }

        protected void onPostExecute(Bitmap bitmap) {
            setLoading(false);
            BlurActivity.this.splashView.setImageBitmap(bitmap);
        }
    }
}
