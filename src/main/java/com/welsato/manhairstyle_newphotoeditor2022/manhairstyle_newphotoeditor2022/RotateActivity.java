/*
 * Rotates the shared photo in quarter turns and hands the result back on save. Each tap builds a
 * new bitmap from the previous result, so four taps bring back the starting orientation. Save
 * writes the result to the holder with RESULT_OK; back finishes and leaves the holder as it was.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import ads.AdActivity;
import ads.BitmapHolder;

/**
 * Turns BitmapHolder.secondBitmap by 90 degrees per tap; save hands the turned image back through
 * BitmapHolder.secondBitmap.
 */
public class RotateActivity extends AdActivity {
    ImageView rotateImage;
    /**
     * Starts as the holder's bitmap and is replaced by a new bitmap on every tap, so the holder
     * keeps the unrotated image until save.
     */
    Bitmap rotatedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        rotateImage = findViewById(R.id.rotate_image);
        rotatedBitmap = BitmapHolder.secondBitmap;
        rotateImage.setImageBitmap(rotatedBitmap);

        findViewById(R.id.rotate_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // createBitmap sizes its output to the rotated bounds, so a 400x300 image becomes
                // 300x400; in Android's y-down coordinates a positive 90 turns it clockwise.
                rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);
                rotateImage.setImageBitmap(rotatedBitmap);
            }
        });
        findViewById(R.id.ic_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BitmapHolder.secondBitmap = rotatedBitmap;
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
}
