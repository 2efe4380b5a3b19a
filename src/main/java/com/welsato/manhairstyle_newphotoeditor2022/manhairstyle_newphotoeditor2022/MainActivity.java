/*
 * Home screen that starts the photo flow and links to saved creations, rating, settings and exit.
 * A gallery pick (request 2) is turned into a file path, decoded into BitmapHolder.firstBitmap and
 * sent to CropActivity (request 102). A successful result from that opens EditorActivity once
 * showInterstitial calls back. A result for request 1 reads the file behind getCaptureUri,
 * corrects its EXIF rotation and opens RotateActivity. On creation it runs AppUpdater.check and
 * asks for the storage and camera permissions when any is missing. onResume recreates the screen
 * when WorkImageFinder.reloadNeeded is set.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import java.io.File;

import ads.AdActivity;
import ads.AdConfig;
import ads.BitmapHolder;

import photo.editor.ui.WorkImageFinder;

import callbacks.ActionCallback;

import updater.AppUpdater;

import errors.UpdateError;

import models.UpdateInfo;

public class MainActivity extends AdActivity {

	private String picFolder;
	/**
	 * File path from the media store DATA column for the last gallery pick; sent to EditorActivity
	 * as "urv".
	 */
	private String selectedPath;
	/**
	 * Set by startCrop before CropActivity starts and read when its result arrives; sent as
	 * "SELECTED_PHOTOS".
	 */
	private String selectedImagePath;
	private String fileName;
	private boolean isPicking = false;
	/**
	 * Must equal the literal 101 matched in onRequestPermissionsResult.
	 */
	private int permissionRequestCode = 101;
	/**
	 * Attaches listeners to the four home buttons; calling it again replaces them with equal
	 * listeners, so a repeat call has the same effect as the first.
	 */
	private void setupClickListeners() {
		findViewById(R.id.lin_start).setOnClickListener(v -> {
			isPicking = true;
			// AdConfig.adShowing is set while the gallery is open and cleared in onActivityResult
			// only after a successful pick.
			AdConfig.adShowing = true;
			// Request code 2 routes the picker's answer to the first branch of onActivityResult.
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
		});

		findViewById(R.id.lin_creation).setOnClickListener(v -> showInterstitial(MainActivity.this, new ActionCallback() {
            @Override
            public void onAction() {
				startActivity(new Intent(MainActivity.this, MyImageViewer.class));
            }
        }));

		findViewById(R.id.lin_rate_now).setOnClickListener(v -> {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Opens the store listing for this app's own package in whatever app handles the view
			// intent.
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
			startActivity(intent);
		});



		findViewById(R.id.img_setting).setOnClickListener(v -> startActivity(new Intent(MainActivity.this, SettingActivity.class)));
	}


	/**
	 * Decodes the file again into BitmapHolder.secondBitmap, apart from firstBitmap, and passes
	 * the path to CropActivity; request code 102 routes its result back.
	 */
	private void startCrop(String path) {
		selectedImagePath = path;
		BitmapHolder.secondBitmap = BitmapFactory.decodeFile(path);
		startActivityForResult(new Intent(this, CropActivity.class).putExtra("selectedImg", path), 102);
	}

	private Uri getCaptureUri() {
		// The capture file is fileName at the external storage root.
		File file = new File(Environment.getExternalStorageDirectory().getPath(), fileName);
		Uri captureUri;
		// From API 23 the file is shared through a FileProvider named after the package plus
		// ".provider", and getUriForFile throws if no provider is registered under that authority;
		// older versions use a plain file URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			captureUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
		} else {
			captureUri = Uri.fromFile(file);
		}
		Log.e("URI", ">> " + captureUri);
		return captureUri;
	}
	/**
	 * These sets must match hasRequiredPermissions: from API 33 images are read with
	 * READ_MEDIA_IMAGES, below it with the read and write storage permissions, and the camera is
	 * requested in both cases.
	 */
	private void requestPermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ActivityCompat.requestPermissions(this, new String[]{
					android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA}, permissionRequestCode);
		} else {
			ActivityCompat.requestPermissions(this, new String[]{
					android.Manifest.permission.READ_EXTERNAL_STORAGE,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, permissionRequestCode);
		}
	}
	public boolean hasRequiredPermissions() {
		// True only when every permission in the version's set is granted; one missing permission
		// makes onCreate request the whole set again.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
				: ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
			try {
				isPicking = false;
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// The DATA column gives a file path for the picked content URI. A null cursor, a
				// missing column or a failed decode throws, is caught below, and the crop step
				// does not start.
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				try {
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					selectedPath = cursor.getString(columnIndex);
				} finally {
					// The finally block closes the cursor even when reading the column fails.
					cursor.close();
				}
				// The old bitmap is no longer referenced from here while the new one is decoded.
				BitmapHolder.firstBitmap = null;
				BitmapHolder.firstBitmap = BitmapFactory.decodeFile(selectedPath);
				AdConfig.adShowing=false;
				startCrop(selectedPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 1) {
			try {
				isPicking = false;
				Uri uri = getCaptureUri();
				String selectedImage = uri.toString();
				BitmapHolder.firstBitmap = null;
				BitmapHolder.firstBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
				// The EXIF orientation is read from the URI's path. Only the three rotation values
				// change the bitmap; normal, undefined and mirrored orientations leave it as
				// decoded.
				ExifInterface exif = new ExifInterface(uri.getPath());
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						BitmapHolder.firstBitmap = rotateBitmap(BitmapHolder.firstBitmap , 90);
						break;

					case ExifInterface.ORIENTATION_ROTATE_180:
						BitmapHolder.firstBitmap = rotateBitmap(BitmapHolder.firstBitmap , 180);
						break;

					case ExifInterface.ORIENTATION_ROTATE_270:
						BitmapHolder.firstBitmap = rotateBitmap(BitmapHolder.firstBitmap , 270);
						break;
				}
				// RotateActivity starts from the showInterstitial callback, after the corrected
				// bitmap is stored in BitmapHolder.firstBitmap.
				showInterstitial(MainActivity.this, new ActionCallback() {
					@Override
					public void onAction() {
						startActivity(new Intent(MainActivity.this, RotateActivity.class));
					}
				});
			} catch (Exception e) {
				isPicking = false;
				e.printStackTrace();
			}
		} else if (requestCode == 102 && resultCode == RESULT_OK) {
			// In the gallery flow both extras carry the same picked path, since startCrop was
			// given selectedPath.
			showInterstitial(this, new ActionCallback() {
				@Override
				public void onAction() {
					startActivity(new Intent(MainActivity.this, EditorActivity.class)
							.putExtra("urv", selectedPath)
							.putExtra("SELECTED_PHOTOS", selectedImagePath));
				}
			});
		}
	}


	/**
	 * createBitmap sizes the result to the rotated bounds, so 90 or 270 degrees swaps the sides,
	 * for example 4000x3000 becoming 3000x4000; the true flag turns on filtering while
	 * transforming.
	 */
	private Bitmap rotateBitmap(Bitmap bitmap, int rotateAngle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotateAngle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	@Override
	public void onBackPressed() {
		// Back never closes this screen directly; it opens the exit dialog.
		showExitDialog();
	}

	private void showExitDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.theme_sms_receive_dialog);
		// Not cancelable, so back and outside taps do nothing; only the two buttons close it.
		dialogBuilder.setCancelable(false);
		View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
		dialogBuilder.setView(dialogView);
		TextView exitApp = dialogView.findViewById(R.id.exit);
		TextView dontExitApp = dialogView.findViewById(R.id.notNow);
		AlertDialog dialog = dialogBuilder.create();
		dialog.show();
		dialog.show();
		// The transparent window background lets the inflated layout's own background show without
		// the default dialog frame.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		RelativeLayout relativeLayout = dialogView.findViewById(R.id.relative_ads);
		// loadNativeAd is given the dialog's relative_ads container each time the dialog opens.
		loadNativeAd(this,relativeLayout);
		exitApp.setOnClickListener(v -> {
			dialog.cancel();
			// finishAffinity finishes this activity and every activity below it in the task with
			// the same affinity.
			finishAffinity();
		});

		dontExitApp.setOnClickListener(v -> dialog.cancel());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		RelativeLayout relativeLayout = findViewById(R.id.google_native);
		loadNativeAd(this,relativeLayout);
			AppUpdater appUpdater = new AppUpdater(this);
			// The update dialog appears only when the callback reports true; errors are only
			// logged.
			appUpdater.setCallback(new AppUpdater.UpdateCallback() {
				@Override
				public void onUpdate(UpdateInfo info, Boolean update) {
					if (update)
						showUpdateDialog(MainActivity.this);
				}

				@Override
				public void onError(UpdateError error) {
					Log.d("AppUpdater Error", "Something went wrong");
				}
			}).check();

		// Listeners are set even while permissions are missing; a grant sets them again.
		if (!hasRequiredPermissions()) {
			requestPermissions();
		}
		setupClickListeners();
			picFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/picFolder/";
			new File(picFolder).mkdirs();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 101: {
				// An interrupted request answers with empty arrays (a cancellation)
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Only the first result decides, which is the image-read permission in both
					// sets; a camera denial alone shows no toast.
					setupClickListeners();
				} else {
					Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();

				}
			}
			break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (WorkImageFinder.reloadNeeded) {
			// The flag is cleared before recreate so the recreated screen's onResume does not
			// recreate it again.
			WorkImageFinder.reloadNeeded = false;
			recreate();
		}
	}

	/**
	 * Show alert dialog for update the application
	 *
	 * @param activity for activity
	 */
	public void showUpdateDialog(final Activity activity) {
		final Dialog updateDialog = new Dialog(activity, R.style.dialogtheme);
		updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		updateDialog.setCancelable(true);
		updateDialog.setContentView(R.layout.update_layout);
		ImageView closeButton = updateDialog.findViewById(R.id.img_close);
		ImageView updateButton = updateDialog.findViewById(R.id.img_update);
		closeButton.setOnClickListener(v -> updateDialog.dismiss());
		// The update button opens a market URI for this package and leaves the dialog open; the
		// close button and back dismiss it.
		updateButton.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))));

		updateDialog.show();
	}

}
