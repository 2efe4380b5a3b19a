/*
 * Shows sticker images bundled as app assets in a three-column grid, split across five category
 * tabs. On creation it inflates the layout, loads a banner ad, binds the tab views and gives each
 * tab a click handler. Each handler reloads the path list from one asset folder, builds a fresh
 * adapter over it and restyles the tabs so only the chosen one is highlighted. The stickerPaths
 * field is shared state: loadStickerPaths replaces it, and each new adapter is handed whatever
 * list the field holds at that moment. The screen opens on the "hair" folder with tab 1
 * highlighted.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import java.io.File;
import java.util.ArrayList;

import ads.AdActivity;

import photo.editor.ui.StickerAdapter;

/**
 * Extends AdActivity, whose loadGoogleBanner method fills the ad container in onCreate.
 */
public class StickerActivity extends AdActivity {
    RecyclerView recyclerView;
    StickerAdapter adapter;
    /**
     * Asset-relative paths for the tab now shown. Each load assigns a new list rather than
     * clearing this one, so an adapter built earlier keeps its own list unchanged.
     */
    ArrayList<String> stickerPaths = new ArrayList<>();
    /**
     * The digit suffix on these label, icon and frame fields is the tab index (1 to 5) used by
     * applyTabSelection and by the click handlers.
     */
    TextView tabLabel1, tabLabel2, tabLabel3, tabLabel4, tabLabel5;
    ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4, tabIcon5;
    FrameLayout tabFrame1, tabFrame2, tabFrame3, tabFrame4, tabFrame5;

    /**
     * Styles the selected tab as active and the other four as inactive: the active icon tint,
     * label text and frame background become white, while the others get unselectColor and a
     * transparent frame. Any value outside 1 to 5 matches no branch and leaves every tab as it
     * was. For example, selected 3 whitens tabIcon3, tabLabel3 and tabFrame3 and dims tabs 1, 2, 4
     * and 5.
     */
    private void applyTabSelection(int selected) {
        // 1 = Hair, 2 = Much, 3 = Turban, 4 = Spec, 5 = Glass
        if (selected == 1) {
            // SRC_IN keeps the icon's alpha shape and replaces its colours with the tint, so the
            // icon reads as a solid white or grey glyph.
            tabIcon1.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabIcon2.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel2.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon3.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel3.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon4.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel4.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon5.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel5.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));

            // The white frame background marks the active tab behind its icon and label; the rest
            // are set transparent so no earlier highlight remains.
            tabFrame1.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tabFrame2.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame3.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame4.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame5.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
        } else if (selected == 2) {
            tabIcon1.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon2.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            tabLabel2.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabIcon3.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel3.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon4.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel4.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon5.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel5.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));

            tabFrame1.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tabFrame3.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame4.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame5.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
        } else if (selected == 3) {
            tabIcon1.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon2.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel2.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon3.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            tabLabel3.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabIcon4.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel4.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon5.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel5.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));

            tabFrame1.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame2.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame3.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tabFrame4.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame5.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
        } else if (selected == 4) {
            tabIcon1.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon2.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel2.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon3.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel3.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon4.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            tabLabel4.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabIcon5.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel5.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));

            tabFrame1.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame2.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame3.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame4.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tabFrame5.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
        } else if (selected == 5) {
            tabIcon1.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon2.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel2.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon3.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel3.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon4.setColorFilter(ContextCompat.getColor(this, R.color.unselectColor), PorterDuff.Mode.SRC_IN);
            tabLabel4.setTextColor(ContextCompat.getColor(this, R.color.unselectColor));
            tabIcon5.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            tabLabel5.setTextColor(ContextCompat.getColor(this, R.color.white));

            tabFrame1.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame2.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame3.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame4.setBackgroundColor(ContextCompat.getColor(this, R.color.trasparent));
            tabFrame5.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
    }


    /**
     * Builds a new list of "folder/name" paths, one per entry that AssetManager.list returns for
     * the folder. For example, folder "hair" with an entry "h1.png" gives "hair/h1.png". The list
     * is stored in the field and also returned; the handlers here ignore the return value and read
     * the field instead.
     */
    public ArrayList<String> loadStickerPaths(String folder) {
        // A fresh list is assigned so the adapter currently attached to the grid is not changed in
        // place while it is still displayed.
        stickerPaths = new ArrayList<>();
        try {
            // The paths are relative to the assets root, so the adapter must open them through the
            // asset manager rather than as files on disk.
            for (String name : getAssets().list(folder)) {
                stickerPaths.add(folder + File.separator + name);
                // Logs every path at error level, so large folders produce one log line per
                // sticker.
                Log.e("pathList item", folder + File.separator + name);
            }
        } catch (Exception e) {
            // If listing throws, the trace is printed and the list built so far is returned,
            // possibly empty, which leaves the grid with no items for that tab.
            e.printStackTrace();
        }
        return stickerPaths;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below; otherwise those
        // lookups return null and the later calls on the views would fail.
        setContentView(R.layout.activity_sticker);


        RelativeLayout adContainerView = findViewById(R.id.adView);
        // The banner is requested first so the ad loads while the rest of the screen is set up.
        loadGoogleBanner(this, adContainerView);

        recyclerView = findViewById(R.id.recycler_view);
        tabIcon1 = findViewById(R.id.i_1);
        tabIcon2 = findViewById(R.id.i_2);
        tabIcon3 = findViewById(R.id.i_3);
        tabIcon4 = findViewById(R.id.i_4);
        tabIcon5 = findViewById(R.id.i_5);
        tabLabel1 = findViewById(R.id.t_1);
        tabLabel2 = findViewById(R.id.t_2);
        tabLabel3 = findViewById(R.id.t_3);
        tabLabel4 = findViewById(R.id.t_4);
        tabLabel5 = findViewById(R.id.t_5);
        tabFrame1 = findViewById(R.id.f_1);
        tabFrame2 = findViewById(R.id.f_2);
        tabFrame3 = findViewById(R.id.f_3);
        tabFrame4 = findViewById(R.id.f_4);
        tabFrame5 = findViewById(R.id.f_5);

        // The back arrow only finishes this activity; nothing is passed back to the caller.
        findViewById(R.id.ic_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each of the five l_ containers is a tab button. The order inside each handler matters:
        // load the folder, build the adapter from the reassigned field, then restyle the tabs.
        findViewById(R.id.l_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadStickerPaths("hair");
                // A new three-column layout manager is created on every tab click.
                recyclerView.setLayoutManager(new GridLayoutManager(StickerActivity.this, 3));
                // The adapter must be built after loadStickerPaths reassigns stickerPaths. If it
                // were built before, it would receive the previous tab's list.
                adapter = new StickerAdapter(stickerPaths, StickerActivity.this);
                recyclerView.setAdapter(adapter);
                applyTabSelection(1);
            }
        });
        findViewById(R.id.l_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "much" folder pairs with tab index 2.
                loadStickerPaths("much");
                recyclerView.setLayoutManager(new GridLayoutManager(StickerActivity.this, 3));
                adapter = new StickerAdapter(stickerPaths, StickerActivity.this);
                recyclerView.setAdapter(adapter);
                applyTabSelection(2);
            }
        });
        findViewById(R.id.l_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "turban" folder pairs with tab index 3.
                loadStickerPaths("turban");
                recyclerView.setLayoutManager(new GridLayoutManager(StickerActivity.this, 3));
                adapter = new StickerAdapter(stickerPaths, StickerActivity.this);
                recyclerView.setAdapter(adapter);
                applyTabSelection(3);
            }
        });
        findViewById(R.id.l_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "spec" folder pairs with tab index 4.
                loadStickerPaths("spec");
                recyclerView.setLayoutManager(new GridLayoutManager(StickerActivity.this, 3));
                adapter = new StickerAdapter(stickerPaths, StickerActivity.this);
                recyclerView.setAdapter(adapter);
                applyTabSelection(4);
            }
        });
        findViewById(R.id.l_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "glass" folder pairs with tab index 5. The folder name and the index passed
                // to applyTabSelection must stay paired, or the highlight will not match the
                // stickers shown.
                loadStickerPaths("glass");
                recyclerView.setLayoutManager(new GridLayoutManager(StickerActivity.this, 3));
                adapter = new StickerAdapter(stickerPaths, StickerActivity.this);
                recyclerView.setAdapter(adapter);
                applyTabSelection(5);
            }
        });

        // Repeats the tab 1 handler's steps directly, so the screen opens on the "hair" stickers
        // with tab 1 highlighted before the user taps anything.
        loadStickerPaths("hair");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new StickerAdapter(stickerPaths, this);
        recyclerView.setAdapter(adapter);
        // Without this call no tab would be highlighted on first display, because the tab views
        // keep whatever colours the layout gives them.
        applyTabSelection(1);
    }

}
