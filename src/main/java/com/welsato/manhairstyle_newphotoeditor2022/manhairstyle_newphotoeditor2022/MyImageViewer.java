/*
 * Lists image paths from WorkImageFinder in a two-column grid. A tap opens ShareActivity with that
 * image's path once showInterstitial calls back, under the same "getPath" extra that
 * FilterActivity uses. It also provides a helper that removes a file's row from the media store.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import ads.AdActivity;

import gallery.ImageGridAdapter;
import photo.editor.ui.WorkImageFinder;

import callbacks.ActionCallback;

public class MyImageViewer extends AdActivity {

    public ArrayList<String> imagePaths = new ArrayList<>();
    private RecyclerView gridView;
    private ImageView imgBack;
    private ImageGridAdapter imageAdapter;
    /**
     * Routes the back icon through onBackPressed so it acts like the system back key.
     */
    class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
    private WorkImageFinder mediaFinder;

    // Removes the file's media store entry, by canonical path first and then by absolute path
    public void deleteFromMediaStore(ContentResolver contentResolver, File file) {
        String absolutePath;
        try {
            absolutePath = file.getCanonicalPath();
        } catch (IOException e) {
            absolutePath = file.getAbsolutePath();
        }
        Uri externalContentUri = MediaStore.Files.getContentUri("external");
        // Deletes rows of the external files table whose DATA column equals the path; the result
        // is the number of rows removed.
        int deletedRows = contentResolver.delete(externalContentUri, MediaStore.MediaColumns.DATA + "=?", new String[]{absolutePath});
        // The second delete runs only when nothing matched and the two forms differ, for example a
        // canonical /sdcard/Pictures/a.jpg against an absolute /sdcard/Pictures/../Pictures/a.jpg.
        if (deletedRows == 0 && !file.getAbsolutePath().equals(absolutePath)) {
            contentResolver.delete(externalContentUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, which finishes this screen.
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_imageview);
        RelativeLayout relativeLayout = findViewById(R.id.google_native);
        loadNativeBannerAd(this,relativeLayout);
        imgBack = findViewById(R.id.ic_img_back);
        imgBack.setOnClickListener(new BackButtonListener());
        // A failure while loading paths or building the grid is logged and leaves the grid without
        // an adapter.
        try {
            gridView = findViewById(R.id.grid_view);
            gridView.setLayoutManager(new GridLayoutManager(this, 2));
            mediaFinder = new WorkImageFinder(this);
            imagePaths = mediaFinder.loadImagePaths(this);
            imageAdapter = new ImageGridAdapter(this, imagePaths, new ImageGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showInterstitial(MyImageViewer.this, new ActionCallback() {
                        @Override
                        public void onAction() {
                            // The position is used when the callback fires and indexes the
                            // imagePaths list as it is at that moment.
                            startActivity(new Intent(MyImageViewer.this, ShareActivity.class).putExtra("getPath", imagePaths.get(position)));
                        }
                    });
                }
            });
            gridView.setAdapter(imageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
