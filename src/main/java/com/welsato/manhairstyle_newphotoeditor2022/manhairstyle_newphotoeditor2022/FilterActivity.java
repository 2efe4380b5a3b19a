/*
 * Shows the image stored in AdConfig.backgroundImage, lets the user pick one of 24 filters from a
 * horizontal list, and saves what is on screen as a JPEG. A tap stores the filter's index in
 * selectedEffect and starts a FilterEffectTask. The task runs applyEffect on the stored image off
 * the main thread, puts the result in filteredBitmap, and shows it in onPostExecute. Every filter
 * starts from the stored image, so effects replace each other rather than stack. Saving writes the
 * displayed view to a Pictures folder and registers it with the media scanner. It then opens
 * ShareActivity with the file path once showInterstitial calls back.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import ads.AdActivity;
import ads.AdConfig;

import filters.BlackWhiteFilter;
import filters.BrightnessFilter;
import filters.ColorDepthFilter;
import filters.ColorFilterEffect;
import filters.ContrastFilter;
import filters.FleaFilter;
import filters.GrayscaleFilter;
import filters.ImageEffects;
import filters.InvertFilter;
import filters.MirrorFilter;
import filters.SepiaFilter;
import filters.ShadeFilter;
import filters.TintFilter;

import java.io.File;
import java.io.FileOutputStream;

import adapters.EffectAdapter;

import callbacks.ActionCallback;

public class FilterActivity extends AdActivity{

	private ImageView mainImage;

	private RecyclerView effectsList;
	private RelativeLayout mainFrame, imageFrame;

	/**
	 * Written on the task's background thread and read in onPostExecute on the main thread; it
	 * holds the latest filter result but is never the input to a later filter.
	 */
	private Bitmap filteredBitmap;
	/**
	 * Index into effectNames, effectThumbs and the applyEffect switch; the list callback sets it
	 * just before starting a task, and the task reads it when its background work begins.
	 */
	public int selectedEffect = 0;
	private ImageView saveButton;
	private boolean saved = false;
	boolean saveRequested = false;
	boolean initialized = true;

	/**
	 * Array of names of filters
	 */
	public static String[] effectNames = { "Original", "Tint", "Sepia",
		"Gray scale", "Bright", "Shade", "Mirror", "Contrast",
		"Color depth", "Flea", "Black & White", "Invert",
		"Color filter", "Solarize", "Blue Tint", "Weave",
		"Green Tint", "Rounded", "Lomo", "Posterize", "Contour",
		"Water", "Marble", "Ripple" };

	/**
	 * Array of thumbnails of filters
	 */
	public static int[] effectThumbs = { R.drawable.imageeffect_thumb1, R.drawable.imageeffect_thumb2, R.drawable.imageeffect_thumb3,
		R.drawable.imageeffect_thumb4, R.drawable.imageeffect_thumb5, R.drawable.imageeffect_thumb6,
		R.drawable.imageeffect_thumb7, R.drawable.imageeffect_thumb8, R.drawable.imageeffect_thumb9,
		R.drawable.imageeffect_thumb10, R.drawable.imageeffect_thumb11, R.drawable.imageeffect_thumb12,
		R.drawable.imageeffect_thumb13, R.drawable.imageeffect_thumb14, R.drawable.imageeffect_thumb15,
		R.drawable.imageeffect_thumb16, R.drawable.imageeffect_thumb17, R.drawable.imageeffect_thumb18,
        R.drawable.imageeffect_thumb19, R.drawable.imageeffect_thumb20, R.drawable.imageeffect_thumb21,
        R.drawable.imageeffect_thumb22, R.drawable.imageeffect_thumb23, R.drawable.imageeffect_thumb24};

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);
		// loadGoogleBanner from AdActivity is given the adView container to fill.
		loadGoogleBanner(this,(RelativeLayout)findViewById(R.id.adView));
		imageFrame = (RelativeLayout) findViewById(R.id.img_frame);

		mainImage = (ImageView) findViewById(R.id.main_image);
		// The first image shown is the unfiltered source, which matches index 0, "Original".
		mainImage.setImageBitmap(AdConfig.backgroundImage);


		// click listener
		findViewById(R.id.ic_img_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		effectsList = (RecyclerView) findViewById(R.id.effects);
		effectsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		mainFrame = (RelativeLayout) findViewById(R.id.main_frame);

		// The adapter gets the names and thumbnails in the same order as the applyEffect cases, so
		// a tapped position is used directly as the filter index. Adding a filter needs an entry
		// in both arrays, a case in applyEffect and a case in FilterEffectTask.
		EffectAdapter effectAdapter = new EffectAdapter(this, effectNames, effectThumbs, new EffectAdapter.EffectSelectListener() {
			@Override
			public void onEffectSelected(int position) {
				selectedEffect = position;
				// Each tap starts a new task.
				new FilterEffectTask().execute();
			}
		});
		effectsList.setAdapter(effectAdapter);


		saveButton = (ImageView) findViewById(R.id.save);
		saveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveRequested = true;
				saveImage();
			}
		});
		// Layout runs after onCreate returns, so fitting waits 300 ms for mainFrame to get a
		// measured height. Before layout getHeight returns 0, which would send every image into
		// the fit-by-height branch with a width of 0.
		mainImage.postDelayed(new Runnable() {
			@Override
			public void run() {
				fitImageToFrame();
			}
		}, 300);
	}

	/**
	 * Maps a filter index to one filter call with fixed arguments and returns its result. Index 0
	 * and any index outside 0 to 23 return the input itself, so the caller can get back the very
	 * Bitmap it passed in.
	 */
	public Bitmap applyEffect(Bitmap input, int index) {
		/**
         * Select filter to apply
         */
        return switch (index) {
            case 0 -> input;
            case 1 -> TintFilter.apply(input, 50);
            case 2 -> SepiaFilter.apply(input);
            case 3 -> GrayscaleFilter.apply(input);
            case 4 -> BrightnessFilter.apply(input, 1.0f, 40.0f);
            case 5 -> ShadeFilter.apply(input, -15000);
            case 6 -> MirrorFilter.apply(input, 2);
            case 7 -> ContrastFilter.apply(input, 1.0f, 0.0f);
            case 8 -> ColorDepthFilter.apply(input, 128);
            case 9 -> FleaFilter.apply(input);
            case 10 -> BlackWhiteFilter.apply(input);
            case 11 -> InvertFilter.apply(input);
            case 12 -> ColorFilterEffect.apply(input);
            case 13 -> ImageEffects.solarize(input);
            case 14 -> ImageEffects.blueTint(input);
            case 15 -> ImageEffects.weave(input);
            case 16 -> ImageEffects.greenTint(input);
            case 17 -> ImageEffects.rounded(input, 26f);
            case 18 -> ImageEffects.lomo(input);
            case 19 -> ImageEffects.posterize(input);
            case 20 -> ImageEffects.contour(input);
            case 21 -> ImageEffects.water(input);
            case 22 -> ImageEffects.marble(input);
            case 23 -> ImageEffects.ripple(input);
            default -> input;
        };
	}

	private void saveImage() {
	    // The drawing cache holds the ImageView as drawn, so the saved JPEG has the view's
	    // on-screen pixel size and shows the current filter result, not the full-size source.
	    mainImage.setDrawingCacheEnabled(true);
	    mainImage.buildDrawingCache(true);
	    // The drawing cache is copied before the cache is turned off, because turning it off can
	    // release the cached bitmap. The copy stays local: the filters keep reading the stored
	    // AdConfig.backgroundImage, so a filter picked after saving does not stack on this one.
	    Bitmap shownImage = Bitmap.createBitmap(mainImage.getDrawingCache());
	    mainImage.setDrawingCacheEnabled(false);
		try {
			if(!saved) {
				saved = true;
			}
			// The millisecond timestamp makes each save a new file name; only two saves in the
			// same millisecond would collide, and the delete below then removes the older file.
			final long timeStamp = System.currentTimeMillis();
			Log.i("fileDeletion", "saveImage: "+timeStamp);
	        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
	        // Files go to Pictures/<app name> under the external storage root; mkdirs also creates
	        // any missing parent folders.
	        File myDir = new File(root + "/Pictures/"+getString(R.string.app_name));
	        if (!myDir.exists()) {
	            myDir.mkdirs();
	        }
	        final String fname = "Image-" + timeStamp + ".jpg";
	        File file = new File(myDir, fname);
	        if (file.exists())
	            file.delete();

	        // The success toast and the share screen follow only a completed write.
	        try (FileOutputStream out = new FileOutputStream(file)) {
				// Quality 100 is the highest JPEG setting; try-with-resources closes the stream
				// even when compress throws.
				shownImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(FilterActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(FilterActivity.this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
	        final String filePath = file.getAbsolutePath();
	        // Scanning adds the new file to the media index so gallery apps can list it; the
	        // completion callback is empty, so nothing here waits for the scan.
	        MediaScannerConnection.scanFile(FilterActivity.this, new String[] { file.getAbsolutePath() }, null,
  	              new MediaScannerConnection.OnScanCompletedListener() {
  	                public void onScanCompleted(String path, Uri uri) {				                }
  	              });
            // ShareActivity starts from the showInterstitial callback and gets the absolute path
            // under "getPath", the same key MyImageViewer uses.
            showInterstitial(this, new ActionCallback() {
				@Override
				public void onAction() {
					startActivity(new Intent(FilterActivity.this, ShareActivity.class).putExtra("getPath", filePath));
				}
			});

		} catch (Exception e) {
			// Failures before the write, such as building the folder, are only logged, with no
			// toast.
			e.printStackTrace();
		}

	}

	// Centers the image, fitting it to the screen width or, if too tall, to the frame height
	public void fitImageToFrame() {
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            int screenWidth = outSize.x;
            // The frame's height is the vertical space the image may fill.
            int frameHeight = mainFrame.getHeight();
            // Intrinsic sizes are the drawable's own pixel size; a missing drawable throws here,
            // and the catch leaves the current layout as it is.
            float imageHeight = mainImage.getDrawable().getIntrinsicHeight();
            float imageWidth = mainImage.getDrawable().getIntrinsicWidth();
            // Scales the image's size to the screen width. For example, an image of
            // 600x800 on a 1080-wide screen gives a height of 1440, and if that exceeds the frame
            // height the image is fitted by height instead.
            int resizedImageHeight = (int) (screenWidth * imageHeight / imageWidth);
            // Fit by width: MATCH_PARENT width with WRAP_CONTENT height lets the view take the
            // scaled height, centred in the frame.
            if (resizedImageHeight <= frameHeight) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mainImage.setLayoutParams(layoutParams);
            } else {
                // Fit by height keeps the aspect ratio: the 600x800 image in a 1200-high frame
                // gets a width of 1200*600/800 = 900 and the frame's full height, centred.
                int resizedImageWidth = (int) (frameHeight * imageWidth / imageHeight);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        resizedImageWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mainImage.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * Update the filtered image
	 */
	public class FilterEffectTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Copies selectedEffect once so the switch and applyEffect use the same index. Each index
		 * from 0 to 23 filters the stored source image; any other index leaves filteredBitmap as
		 * it was.
		 */
		@Override
        public Void doInBackground(Void... params) {
            int index = selectedEffect;
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    filteredBitmap = applyEffect(AdConfig.backgroundImage, index);
                    break;
            }
            return null;
        }

		@Override
        public void onPostExecute(Void result) {
			// Runs on the main thread after doInBackground, which is why the task touches the
			// ImageView only here.
			mainImage.setImageBitmap(filteredBitmap);
		}
	}


}
