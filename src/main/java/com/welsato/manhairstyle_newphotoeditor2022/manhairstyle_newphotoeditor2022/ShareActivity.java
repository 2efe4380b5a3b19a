/*
 * Shows a saved image whose file path arrives as the "getPath" intent extra, and lets the user
 * view it full size in a dialog, set it as wallpaper, or send it through a general chooser or to
 * specific apps. onCreate turns the path into a single URI stored in imageUri, and every button
 * handler reads that same field, so the handlers depend on onCreate having set it. Each
 * app-specific button first asks isPackageInstalled and shows a toast when the target package is
 * absent. The home button goes through showInterstitial from the AdActivity base class and reopens
 * MainActivity from its callback.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.bumptech.glide.Glide;

import java.io.File;

import ads.AdActivity;

import callbacks.ActionCallback;

public class ShareActivity extends AdActivity {
    ImageView homeButton;
    ImageView savedImageView;
    DisplayMetrics displayMetrics;
    ImageView  backButton;

    /**
     * Width in pixels of the default display, read once in onCreate.
     */
    int screenWidth;

    public CardView viewButtonCard;


    /**
     * Built once in onCreate from imageFile: a content URI on API 23 and above, a file URI below.
     * The dialog, wallpaper and share handlers all read it.
     */
    private Uri imageUri;

    private File imageFile;



    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth=displayMetrics.widthPixels;


        homeButton = findViewById(R.id.home);
        backButton = findViewById(R.id.back);
        savedImageView = findViewById(R.id.saved_image);


        Intent intent = getIntent();
        // The launching screen must supply this extra. If it is absent, the value is null and new
        // File(null) below throws NullPointerException before any view listener is set.
        String finalImage = intent.getStringExtra("getPath");


        imageFile = new File(finalImage);
        // On API 23 and up the URI comes from FileProvider under the authority package name plus
        // ".fileprovider". getUriForFile throws IllegalArgumentException if the file lies outside
        // the paths configured for that provider, and from API 24 sending a file URI in an intent
        // is rejected.
        if (android.os.Build.VERSION.SDK_INT > 22) {

            imageUri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    getPackageName() + ".fileprovider", imageFile);


        } else {

            // Older platforms get a plain file URI pointing straight at the path.
            imageUri = Uri.fromFile(imageFile);

        }
        // Glide loads from the raw path, not from imageUri, so the preview does not depend on
        // which URI branch ran.
        Glide.with(this).load(finalImage).into(savedImageView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        viewButtonCard=findViewById(R.id.view_button);
        viewButtonCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog uses the app theme with a transparent window background, so only the
                // dialog layout's own background shows.
                Dialog dialog=new Dialog(ShareActivity.this,R.style.AppTheme);
                dialog.setContentView(R.layout.dialog_open_imageview);
                // The back key closes the dialog but touches outside it do not, which leaves the
                // back key and mIvBack as the ways out.
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();


                final ImageView mIvBack = (ImageView) dialog.findViewById(R.id.mIvBack);
                final TextView txt_image_name = (TextView) dialog.findViewById(R.id.txt_image_name);
                Intent intent = getIntent();
                // The shown name is taken from the intent's path again, so it matches imageFile as
                // long as the intent has not been replaced.
                String finalImage = intent.getStringExtra("getPath");
                File shownFile = new File(finalImage);
                txt_image_name.setText(shownFile.getName());

                mIvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

                ImageView saved_image = dialog.findViewById(R.id.saved_image);
                // The full view is set from imageUri rather than the path; setImageURI decodes the
                // image on the main thread.
                saved_image.setImageURI(imageUri);

            }


        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Uses a touch listener, not a click listener: it acts only on ACTION_UP, and returning
        // true for every event claims the gesture from ACTION_DOWN onward so the UP arrives here.
        // The view's own click handling never runs.
        homeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        showInterstitial(ShareActivity.this, new ActionCallback() {
                            @Override
                            public void onAction() {
                                // Navigation sits inside the callback, so MainActivity opens only
                                // when showInterstitial calls onAction; finish then drops this
                                // screen from the back stack.
                                Intent returnIntent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(returnIntent);
                                finish();
                            }
                        });

                        break;
                    case MotionEvent.ACTION_CANCEL: {
                    }
                    break;
                    default:
                        break;
                }
                return true;
            }
        });

        RelativeLayout nativeAdContainer = (RelativeLayout) findViewById(R.id.google_native);
        // The native ad is placed in the google_native container by the AdActivity helper.
        loadNativeBannerAd(this, nativeAdContainer);



        findViewById(R.id.l_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The read grant travels on the intent, so only the app the user picks in the
                // chooser can read imageUri, and only while its task lives.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The type is fixed to image/jpeg here and in every share below; receiving apps
                // decide from this type whether they accept the intent.
                sendIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(sendIntent, "Share Image"));
            }
        });


        findViewById(R.id.l_wallpaper).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                try {
                    // The whole image is decoded through the content resolver, which handles both
                    // URI kinds built in onCreate. Any Exception here, such as an unreadable URI
                    // or a SecurityException from setBitmap without the SET_WALLPAPER permission,
                    // ends in the failure toast, while Errors such as OutOfMemoryError are not
                    // caught.
                    Bitmap wallpaperBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    wallpaperManager.setBitmap(wallpaperBitmap);
                    Toast.makeText(ShareActivity.this, "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ShareActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();

                }
            }
        });

        findViewById(R.id.l_whatsapp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The send is gated on isPackageInstalled, so startActivity is never aimed at a
                // package that cannot be resolved; the else branch shows a toast instead.
                if (isPackageInstalled("com.whatsapp")) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Pinning the package sends straight to that app without a chooser; the
                    // read-grant flag on the intent reaches that app alone.
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    sendIntent.setType("image/jpeg");
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "whatsapp is not currently installed on your phone", Toast.LENGTH_LONG).show();
                    System.out.println("App is not installed om your phone");
                }
            }
        });

        findViewById(R.id.l_insta).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isPackageInstalled("com.instagram.android")) {

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    sendIntent.setType("image/jpeg");
                    sendIntent.setPackage("com.instagram.android");
                    // With the package pinned, the chooser lists only that app's share targets,
                    // letting the user pick among them when the app offers more than one.
                    startActivity(Intent.createChooser(sendIntent, "Share Image"));
                } else {
                    Toast.makeText(getApplicationContext(), "Instagram is not currently installed on your phone", Toast.LENGTH_LONG).show();
                    System.out.println("Instagram is not installed om your phone");
                }
            }
        });


        // Same check-then-send pattern as the buttons above, with a different hard-coded package.
        findViewById(R.id.l_fb).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isPackageInstalled("com.facebook.katana")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    sendIntent.setType("image/jpeg");
                    sendIntent.setPackage("com.facebook.katana");
                    startActivity(Intent.createChooser(sendIntent, "Share Image"));
                } else {
                    Toast.makeText(getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();
                    System.out.println("App is not installed om your phone");
                }
            }
        });

        findViewById(R.id.l_twitter).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isPackageInstalled("com.twitter.android")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    sendIntent.setType("image/jpeg");
                    sendIntent.setPackage("com.twitter.android");
                    startActivity(Intent.createChooser(sendIntent, "Share Image"));
                } else {
                    Toast.makeText(getApplicationContext(), "Twitter is not currently installed on your phone", Toast.LENGTH_LONG).show();
                    System.out.println("App is not installed om your phone");
                }
            }
        });

        findViewById(R.id.l_messanger).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isPackageInstalled("com.facebook.orca")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    sendIntent.setType("image/jpeg");
                    sendIntent.setPackage("com.facebook.orca");
                    startActivity(Intent.createChooser(sendIntent, "Share Image"));
                } else {
                    Toast.makeText(getApplicationContext(), "Messenger is not currently installed on your phone", Toast.LENGTH_LONG).show();
                    System.out.println("App is not installed om your phone");
                }
            }
        });

        // The email button targets one mail package only; if it is absent, the user gets the toast
        // rather than a chooser of other mail apps.
        findViewById(R.id.l_email).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isPackageInstalled("com.google.android.gm")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    sendIntent.setType("image/jpeg");
                    sendIntent.setPackage("com.google.android.gm");
                    startActivity(Intent.createChooser(sendIntent, "Share Image"));
                } else {
                    Toast.makeText(getApplicationContext(), "Gmail is not currently installed on your phone", Toast.LENGTH_LONG).show();
                    System.out.println("App is not installed om your phone");
                }
            }
        });


    }

    /**
     * Reports whether the package manager resolves packageName, and treats NameNotFoundException
     * as not installed. On newer platforms, a package hidden by package-visibility rules therefore
     * also counts as absent. GET_META_DATA only widens what is fetched; just the lookup's success
     * is used.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
