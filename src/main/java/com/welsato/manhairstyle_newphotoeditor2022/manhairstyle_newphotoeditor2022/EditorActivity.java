/*
 * Runs the photo editing screen. It shows the working picture held in the static
 * BitmapHolder.secondBitmap and lays a StickerView over it for text and picture stickers. Most
 * tool buttons first go through showInterstitial and then start a tool screen with a request code;
 * the tool leaves its output in BitmapHolder.secondBitmap, and onActivityResult puts it on screen.
 * Text stickers come back through the static textStickerInProgress and AdConfig fields, and
 * picture stickers come back as an asset path. Saving captures the image and the sticker layer,
 * merges them into AdConfig.backgroundImage and opens FilterActivity.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spannable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.textact.ScaleIconEvent;
import com.welsato.manhairstyle_newphotoeditor2022.textact.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdActivity;
import ads.AdConfig;
import ads.BitmapHolder;

import callbacks.ActionCallback;
import sticker.DeleteIconEvent;
import sticker.DrawableSticker;
import sticker.FlipIconEvent;
import sticker.StickerIcon;
import sticker.TextSticker;

/**
 * Shares state with other screens only through static fields on this class, BitmapHolder and
 * AdConfig, so results from a tool are read from there rather than from the returned Intent,
 * except for stickers, which arrive as an asset path.
 */
public class EditorActivity extends AdActivity implements View.OnClickListener {
    /**
     * Static, so it outlives any one instance of this screen and can be read by other screens
     * without a reference to this activity.
     */
    public static TextSticker lastTextSticker = null;
    /**
     * Holds 24 names, matching the 24 entries of effectThumbs, so the same index is valid in both
     * arrays.
     */
    public static String[] effectNames = new String[]{"Original", "Tint", "Sepia", "Gray scale", "Bright", "Shade", "Mirror", "Contrast", "Color depth", "Flea", "Black & White", "Invert", "Color filter", "Solarize", "Blue Tint", "Weave", "Green Tint", "Rounded", "Lomo", "Posterize", "Contour", "Water", "Marble", "Ripple"};

    public static int[] effectThumbs = new int[]{R.drawable.imageeffect_thumb1, R.drawable.imageeffect_thumb2, R.drawable.imageeffect_thumb3, R.drawable.imageeffect_thumb4, R.drawable.imageeffect_thumb5, R.drawable.imageeffect_thumb6, R.drawable.imageeffect_thumb7, R.drawable.imageeffect_thumb8, R.drawable.imageeffect_thumb9, R.drawable.imageeffect_thumb10, R.drawable.imageeffect_thumb11, R.drawable.imageeffect_thumb12, R.drawable.imageeffect_thumb13, R.drawable.imageeffect_thumb14, R.drawable.imageeffect_thumb15, R.drawable.imageeffect_thumb16, R.drawable.imageeffect_thumb17, R.drawable.imageeffect_thumb18, R.drawable.imageeffect_thumb19, R.drawable.imageeffect_thumb20, R.drawable.imageeffect_thumb21, R.drawable.imageeffect_thumb22, R.drawable.imageeffect_thumb23, R.drawable.imageeffect_thumb24};

    /**
     * Set by the text screen before it returns with request code 50; onActivityResult copies its
     * text, typeface, shader and shadow into a fresh TextSticker rather than adding this object
     * itself.
     */
    public static TextSticker textStickerInProgress = null;
    private RelativeLayout colorsPanel;
    TextView titleText;
    private LinearLayout effectButton, stylesButton, cropButton, adjustButton, flipButton, addTextButton, cleanButton;
    LinearLayout blurButton, rotateButton;
    LinearLayout overlayButton;
    private ImageView saveButton, backButton;
    ImageView mainImage;
    /**
     * Becomes true only inside the callbacks that launch a tool, and on flip; the revert dialog in
     * onClick is shown only once it is true.
     */
    boolean edited = false;
    String imagePath = "";
    float textRotation = 0f;
    boolean ready = true;
    private boolean optionsShown = false;
    RelativeLayout mainLayout;
    float[] matrixValues = {};
    Matrix imageMatrix = new Matrix();
    PointF lastTouchPoint = new PointF();
    int touchMode = 0;
    float oldDistance = 0f;
    float scaleFactor = 1f;
    private RelativeLayout mainFrame, imageFrame;
    public StickerView stickerView;
    boolean isSaving = false;
    Matrix savedMatrix = new Matrix();
    float oldRotation = 0f;
    PointF midPoint = new PointF();
    public int stickerMode = 0;
    public boolean stickerLocked = false;
    /**
     * Captured once in initViews from BitmapHolder.secondBitmap and used by RevertConfirmListener
     * to restore the starting picture.
     */
    Bitmap originalBitmap;

    /**
     * Draws bmp2 over bmp1 at the top-left corner into a new bitmap that has bmp1's size and
     * config, so any part of bmp2 beyond bmp1's bounds is cut off.
     */
    public static Bitmap mergeBitmaps(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bmp1, matrix, null);
        canvas.drawBitmap(bmp2, 0, 0, null);
        // Both inputs are recycled before returning, so a caller must not draw or read either
        // argument after this call; only the returned bitmap is usable.
        bmp1.recycle();
        bmp2.recycle();
        return bmOverlay;
    }

    class CancelExitListener implements DialogInterface.OnClickListener {
        CancelExitListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    class CancelRevertListener implements DialogInterface.OnClickListener {
        CancelRevertListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Opened both by the back key and by the on-screen back button, so leaving the editor always
     * asks first; only the positive button finishes the activity.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you really want to back Without Save Work?");
        builder.setTitle("Man Hairstyle Photo Editor");
        builder.setPositiveButton("Yes", new ExitConfirmListener());
        builder.setNegativeButton("No", new CancelExitListener());
        builder.create().show();
    }

    /**
     * Request code 102 ties the crop result to its branch in onActivityResult; the crop screen
     * receives the path under the key selectedImg.
     */
    private void startCrop(String url) {
        startActivityForResult(new Intent(this, CropActivity.class).putExtra("selectedImg", url), 102);
    }

    class ExitConfirmListener implements DialogInterface.OnClickListener {
        ExitConfirmListener() {
        }

        /**
         * Finishing here drops the current stickers and any unsaved picture, because nothing is
         * written out before finish.
         */
        public void onClick(DialogInterface dialog, int which) {
            EditorActivity.this.finish();
        }
    }

    class RevertConfirmListener implements DialogInterface.OnClickListener {
        RevertConfirmListener() {
        }

        /**
         * BitmapHolder is reset as well as the view, so the next tool works on the original
         * picture and not on the last edited one.
         */
        public void onClick(DialogInterface dialog, int which) {
            BitmapHolder.secondBitmap = originalBitmap;
            mainImage.setImageBitmap(originalBitmap);
            // Clears every sticker, including text, so a revert returns both the picture and the
            // overlay to their starting state.
            stickerView.removeAll();
        }
    }

    /**
     * Maps an EXIF orientation tag to a matrix and returns the input unchanged for NORMAL and for
     * any unknown value. For example, ROTATE_90 gives a 90 degree rotation, so a 1280x960 bitmap
     * comes back as 960x1280. The mirrored cases rotate first and then apply postScale(-1, 1),
     * which mirrors the rotated result horizontally.
     */
    public static Bitmap rotateBitmapByExif(Bitmap bitmap, int orientation) {
        Matrix bitmapMatrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                bitmapMatrix.setScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmapMatrix.setRotate(180.0f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                bitmapMatrix.setRotate(180.0f);
                bitmapMatrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                bitmapMatrix.setRotate(90.0f);
                bitmapMatrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmapMatrix.setRotate(90.0f);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                bitmapMatrix.setRotate(-90.0f);
                bitmapMatrix.postScale(-1.0f, 1.0f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmapMatrix.setRotate(-90.0f);
                break;
            default:
                return bitmap;
        }
        try {
            // A new bitmap is created only when the matrix is not identity; the filter flag is
            // false, so pixels are not smoothed during the transform.
            Bitmap bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), bitmapMatrix, false);
            // The input is recycled only on success, so callers get a different, live bitmap back
            // and must not use the one they passed in.
            bitmap.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // On OutOfMemoryError the input is not recycled and null is returned, so a caller has
            // to handle a null result.
            return null;
        }
    }

    /**
     * The text argument is not read; the method always takes the same path.
     */
    private void saveImage(String text) {
        mainImage.setDrawingCacheEnabled(true);
        mainImage.buildDrawingCache(true);
        // The drawing cache belongs to the view and is released when caching is disabled on the
        // next line, so a copy is made first with createBitmap.
        Bitmap imageSnapshot = Bitmap.createBitmap(mainImage.getDrawingCache());
        mainImage.setDrawingCacheEnabled(false);
        // The sticker layer takes the image view's width and height parameters before its own
        // cache is built.
        stickerView.getLayoutParams().width = mainImage.getLayoutParams().width;
        stickerView.getLayoutParams().height = mainImage.getLayoutParams().height;
        stickerView.setDrawingCacheEnabled(true);
        stickerView.buildDrawingCache(true);
        Bitmap stickerSnapshot = Bitmap.createBitmap(stickerView.getDrawingCache());
        stickerView.setDrawingCacheEnabled(false);

        // mergeBitmaps recycles both snapshots, so only secondBitmap remains valid after this
        // line.
        Bitmap secondBitmap = EditorActivity.mergeBitmaps(imageSnapshot, stickerSnapshot);
        // The merged result is passed on through the static AdConfig.backgroundImage, which
        // FilterActivity is expected to read; nothing is written to storage here.
        AdConfig.backgroundImage = secondBitmap;

        // FilterActivity is started only from the callback, so it opens after the interstitial
        // step has finished and not straight after the merge.
        showInterstitial(EditorActivity.this, new ActionCallback() {
            @Override
            public void onAction() {

                startActivity(new Intent(EditorActivity.this, FilterActivity.class));
            }
        });


    }

    /**
     * Each request code is paired with a launch in onClick. Codes 15, 25, 60, 102
     * and 10 all just show BitmapHolder.secondBitmap if one was left there, so a tool that does
     * not set it leaves the image as it is.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not RESULT_OK, or any unknown request code, falls through every
        // branch and leaves the screen unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 50) {
            // The text screen returns its sticker as textStickerInProgress and its colours through
            // static AdConfig fields. The sticker is built only while textStickerInProgress is
            // non-null.
            if (textStickerInProgress != null) {
                edited = true;
                CharSequence text = textStickerInProgress.getText();
                Shader shader = textStickerInProgress.getShader();
                Spannable styledText = textStickerInProgress.getSpannable();
                float shadowRadius = textStickerInProgress.getShadowRadius();
                float shadowDx = textStickerInProgress.getShadowDx();
                float shadowDy = textStickerInProgress.getShadowDy();
                int shadowColor = AdConfig.shadowColor;
                Typeface textFont = textStickerInProgress.getTypeface();
                // A new sticker is built, and properties are copied one by one, so the object
                // owned by the text screen is not placed into this StickerView.
                TextSticker textSticker = new TextSticker(this);
                if (text != null) {
                    textSticker.setText(text);
                }
                textSticker.setTypeface(textFont);
                if (styledText != null) {
                    textSticker.setShader(null);
                    textSticker.setSpannable(styledText);
                }
                // With styled text the colour is taken from AdConfig.textColor; otherwise the
                // primary colour is used.
                textSticker.setTextColor(styledText != null ? AdConfig.textColor : getResources().getColor(R.color.colorPrimary));
                // The shadow colour comes from AdConfig.shadowColor, not from the sticker that was
                // passed back.
                textSticker.setShadow(shadowRadius, shadowDx, shadowDy, shadowColor);
                if (shader != null) {
                    // When a shader is present the shadow is cleared to zero radius and offset, so
                    // a gradient or pattern fill is drawn without a shadow.
                    textSticker.setShadow(0.0f, 0.0f, 0.0f, 0);
                    textSticker.setShader(shader);
                }
                textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
                // The stroke is only applied for a width above zero, so zero means no stroke.
                if (AdConfig.strokeWidth > 0) {
                    // The stroke reuses AdConfig.shadowColor as its colour, so stroke and shadow
                    // share one colour.
                    textSticker.setStroke(AdConfig.strokeWidth, AdConfig.shadowColor);
                }
                // refresh is called after all properties are set so the sticker's size reflects
                // the final text, font and stroke before it is added.
                textSticker.refresh();
                stickerView.setShowBorder(true);
                stickerView.addSticker(textSticker, "Text");
            }
        } else if (resultCode == RESULT_OK && requestCode == 15) {
            if (BitmapHolder.secondBitmap != null) {
                mainImage.setImageBitmap(BitmapHolder.secondBitmap);
            }
        } else if (resultCode == RESULT_OK && requestCode == 25) {
            // Request code 25 is shared by the overlay and rotate tools, so both results are
            // handled by this one branch.
            if (BitmapHolder.secondBitmap != null) {
                mainImage.setImageBitmap(BitmapHolder.secondBitmap);
            }
        } else if (resultCode == RESULT_OK && requestCode == 60) {
            if (BitmapHolder.secondBitmap != null) {
                mainImage.setImageBitmap(BitmapHolder.secondBitmap);
            }
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            if (BitmapHolder.secondBitmap != null) {
                mainImage.setImageBitmap(BitmapHolder.secondBitmap);
            }
        } else if (resultCode == RESULT_OK && requestCode == 10) {
            if (BitmapHolder.secondBitmap != null) {
                mainImage.setImageBitmap(BitmapHolder.secondBitmap);
            }
        } else if (resultCode == RESULT_OK && requestCode == 155) {
            // If the asset cannot be opened, bmp stays null, giving a sticker with a null bitmap.
            // data must be non-null here, because getStringExtra is called on it.
            Bitmap bmp = null;
            try (InputStream inputStream = getAssets().open(data.getStringExtra("sticker"))) {
                bmp = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The sticker is added on every successful result with code 155, including when
            // decoding failed and bmp is null.
            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(bmp));

            stickerView.addSticker(sticker, "sticker");
        }
    }

    /**
     * The result of doInBackground is passed to onPostExecute, but what is displayed there is read
     * from BitmapHolder.secondBitmap.
     */
    class ImageLoadTask extends AsyncTask<String, Bitmap, Bitmap> {
        ImageLoadTask() {
        }

        protected void onPreExecute() {
        }

        /**
         * Loads the file at strings[0], scales it down so neither side exceeds 1280 pixels, then
         * applies the EXIF orientation. Any exception, including a null path or an unreadable
         * file, is caught and null is returned.
         */
        protected Bitmap doInBackground(String... strings) {
            Bitmap sampledBitmap;
            try {
                Uri uri = Uri.fromFile(new File(strings[0]));
                // MediaStore.Images.Media.getBitmap decodes the whole image at full size before
                // the scaling below, so a very large photo is held in memory at its full
                // resolution first.
                sampledBitmap = MediaStore.Images.Media.getBitmap(EditorActivity.this.getContentResolver(), uri);
                float bw = (float) sampledBitmap.getWidth();
                float bh = (float) sampledBitmap.getHeight();
                // Example: 4000x3000 gives max(3.125, 2.34) = 3.125 and a result of 1280x960. Images
                // already within 1280 on both sides are left at their size.
                float downscaleRatio = Math.max(bw / 1280.0f, bh / 1280.0f);
                if (downscaleRatio > 1.0f) {
                    // The scaled size is truncated to int and the filter flag is false, so no
                    // smoothing is applied while shrinking.
                    sampledBitmap = Bitmap.createScaledBitmap(sampledBitmap, (int) (bw / downscaleRatio), (int) (bh / downscaleRatio), false);
                }
                Bitmap secondBitmap;
                // The stream is reopened only to read the EXIF header; try-with-resources closes
                // it even if reading the tag throws.
                try (InputStream exifStream = EditorActivity.this.getContentResolver().openInputStream(uri)) {
                    secondBitmap = EditorActivity.rotateBitmapByExif(sampledBitmap, new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                }
                // rotateBitmapByExif hands back the same object when no rotation is needed, and
                // the recycle here is only reached when a new bitmap came back.
                if (secondBitmap != sampledBitmap) {
                    sampledBitmap.recycle();
                }
                sampledBitmap = secondBitmap;
            } catch (Exception e) {
                e.printStackTrace();
                sampledBitmap = null;
            }
            return sampledBitmap;
        }

        protected void onPostExecute(Bitmap result) {
            mainImage.setImageBitmap(BitmapHolder.secondBitmap);
            // fitImageToFrame reads the frame height and the drawable's size, so it runs 300 ms
            // later on the view's queue instead of straight away.
            mainImage.postDelayed(new Runnable() {

                public final void run() {
                    fitImageToFrame();
                }
            }, 300);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never finishes directly; it always goes through the confirm dialog.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view id that initViews registers with this listener; ids not listed
        // here are ignored.
        switch (v.getId()) {
            case R.id.addtext:
                // The edited flag is set inside the callback, so it changes only once the
                // interstitial step has called onAction.
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        edited = true;
                        startActivityForResult(new Intent(EditorActivity.this, TextStickerActivity.class), 50);
                    }

                });
                break;
            case R.id.adjust:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        edited = true;
                        startActivityForResult(new Intent(EditorActivity.this, AdjustActivity.class), 15);
                    }

                });
                break;
            case R.id.blur:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        edited = true;
                        startActivityForResult(new Intent(EditorActivity.this, BlurActivity.class), 60);
                    }

                });
                break;
            case R.id.crop:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        edited = true;
                        // The crop source comes from the urv extra of the Intent that opened this
                        // screen, not from the currently displayed, possibly edited, bitmap.
                        startCrop(getIntent().getStringExtra("urv"));
                    }

                });
                break;
            case R.id.effect:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        edited = true;
                        // The effect tool gets the current working bitmap through
                        // AdConfig.backgroundImage before it starts.
                        AdConfig.backgroundImage = BitmapHolder.secondBitmap;
                        startActivityForResult(new Intent(EditorActivity.this, FilterActivity.class), 10);
                    }

                });
                break;
            case R.id.ic_clean:
                // With no edit yet, a tap on the clean button does nothing and shows no dialog.
                if (edited) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Do you want to revert all Changes");
                    builder.setTitle("Man Hairstyle Photo Editor");
                    builder.setPositiveButton("Yes", new RevertConfirmListener());
                    builder.setNegativeButton("No", new CancelRevertListener());
                    builder.create().show();
                }
                break;
            case R.id.ic_flip:
                edited = true;
                Matrix flipHorizontalMatrix = new Matrix();
                // A scale of -1 on x mirrors the picture left to right. For a 1280x960 bitmap, the
                // pixel at x=0 ends up at x=1279, and the height is unchanged.
                flipHorizontalMatrix.preScale(-1.0f, 1.0f);
                if (mainImage.getVisibility() == View.VISIBLE) {
                    // The flipped bitmap goes into BitmapHolder too, so the next tool works on it.
                    Bitmap temp = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();
                    // The drawable must be a BitmapDrawable or the cast throws; the filter flag is
                    // true here, unlike in the EXIF rotation.
                    BitmapHolder.secondBitmap = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), flipHorizontalMatrix, true);
                    mainImage.setImageBitmap(BitmapHolder.secondBitmap);
                }
                break;
            case R.id.ic_img_back:
                showExitDialog();
                break;
            case R.id.ic_save:
                // Stickers stay locked from here until onResume unlocks them, which happens when
                // the user returns to this screen.
                EditorActivity.this.stickerView.setLocked(true);
                // The returned value is not used, so saving goes ahead whether or not a network is
                // up.
                isNetworkAvailable();
                isSaving = true;
                saveImage("save");
                break;
            case R.id.ic_styles:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        edited = true;
                        startActivityForResult(new Intent(EditorActivity.this, StickerActivity.class), 155);
                    }

                });
                break;
            case R.id.overlay:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        edited = true;
                        startActivityForResult(new Intent(EditorActivity.this, OverlayActivity.class), 25);
                    }

                });
                break;
            case R.id.rotate:
                showInterstitial(EditorActivity.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        edited = true;
                        // Uses the same request code, 25, as the overlay tool.
                        startActivityForResult(new Intent(EditorActivity.this, RotateActivity.class), 25);
                    }

                });
                break;
        }
    }

    /**
     * Reports true while a connection is up or being set up. It relies on the legacy NetworkInfo.
     */
    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo may return null when no network is active, which the next line
        // treats as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    private void initViews() {
        mainImage = (ImageView) findViewById(R.id.main_image);
        titleText = (TextView) findViewById(R.id.edit_title);
        effectButton = (LinearLayout) findViewById(R.id.effect);
        stylesButton = (LinearLayout) findViewById(R.id.ic_styles);
        cropButton = (LinearLayout) findViewById(R.id.crop);
        adjustButton = (LinearLayout) findViewById(R.id.adjust);
        flipButton = (LinearLayout) findViewById(R.id.ic_flip);
        saveButton = (ImageView) findViewById(R.id.ic_save);
        addTextButton = (LinearLayout) findViewById(R.id.addtext);
        cleanButton = (LinearLayout) findViewById(R.id.ic_clean);
        blurButton = (LinearLayout) findViewById(R.id.blur);
        rotateButton = (LinearLayout) findViewById(R.id.rotate);
        backButton = (ImageView) findViewById(R.id.ic_img_back);
        colorsPanel = (RelativeLayout) findViewById(R.id.colors);
        mainFrame = (RelativeLayout) findViewById(R.id.main_frame);
        imageFrame = (RelativeLayout) findViewById(R.id.img_frame);
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        overlayButton = (LinearLayout) findViewById(R.id.overlay);
        overlayButton.setOnClickListener(this);
        stylesButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        adjustButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        blurButton.setOnClickListener(this);
        // If nothing was placed in BitmapHolder before this screen opened, a toast is shown and
        // originalBitmap stays null.
        if (BitmapHolder.secondBitmap != null) {
            this.originalBitmap = BitmapHolder.secondBitmap;
        } else {
            Toast.makeText(this, "Please Select image", Toast.LENGTH_LONG).show();
        }
        List<Integer> colors = new ArrayList<>();
        // Every string in R.array.colors must be a form that Color.parseColor accepts, or it
        // throws and stops initViews.
        for (String hex_color : getApplicationContext().getResources().getStringArray(R.array.colors)) {
            int color = Color.parseColor(hex_color);
            colors.add(color);
        }
        Bundle b = getIntent().getExtras();
        // The load task starts whenever any extras are present. If SELECTED_PHOTOS is missing, the
        // path is null and the task's catch block returns null.
        if (b != null) {
            new EditorActivity.ImageLoadTask().execute(new String[]{b.getString("SELECTED_PHOTOS")});
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before content is added, so it runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        loadGoogleBanner(EditorActivity.this, (RelativeLayout) findViewById(R.id.adView));

        stickerView = findViewById(R.id.sticker_view);
        // Each StickerIcon pairs a drawable with an integer position and an icon event that runs
        // when that icon is touched.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 1);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 2);
        zoomIcon.setIconEvent(new ScaleIconEvent());
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 0);
        flipIcon.setIconEvent(new FlipIconEvent());

        // The icons are set before initViews, so the sticker layer is configured before any image
        // load or tool result can add stickers.
        stickerView.setIcons(Arrays.asList(new StickerIcon[]{deleteIcon, zoomIcon, flipIcon}));
        initViews();
    }

    protected void onResume() {
        super.onResume();
        // Undoes the lock set when saving, so stickers can be moved again after coming back from
        // the filter or ad screens.
        EditorActivity.this.stickerView.setLocked(false);
    }

    // Sizes the image and sticker layer to fit the frame while keeping the image's aspect ratio.
    public void fitImageToFrame() {
        try {
            RelativeLayout.LayoutParams layoutParams;
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Uses the full display width rather than the frame width as the space available
            // across.
            int width = size.x;
            int frameHeight = mainFrame.getHeight();
            float imageHeight = mainImage.getDrawable().getIntrinsicHeight();
            float imageWidth = mainImage.getDrawable().getIntrinsicWidth();
            // Example: a display 1080 wide showing a 1280x960 picture gives a height of
            // 1080*960/1280 = 810. With a frame 1500 high that fits, so the width-filling branch
            // is taken.
            if ((int) (width * imageHeight / imageWidth) <= frameHeight) {
                // Fits to width. Full width with the height following the picture, centred in the
                // parent.
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mainImage.setLayoutParams(layoutParams);
                stickerView.setLayoutParams(layoutParams);
                return;
            }
            // Height-limited case. For example, a 960x1280 picture needs 1080*1280/960 = 1440 in
            // height; with a frame 1200 high the width becomes 1200*960/1280 = 900 and the height
            // matches the parent.
            layoutParams = new RelativeLayout.LayoutParams((int) (frameHeight * imageWidth / imageHeight), RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mainImage.setLayoutParams(layoutParams);
            stickerView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
