/*
 * Drives the saved-images screen through Robolectric against a folder under emulated external
 * storage. The first test fills the folder with two JPEGs and one text file. It then checks that
 * only the images become grid cells, that a tap opens the share screen with that cell's path, what
 * delete the screen sends to the media store, and that the back icon closes the screen. The second
 * test covers the folder's other two states: missing, which raises a dialog whose OK finishes the
 * screen, and present but empty, which gives a toast and an empty grid.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewerTest {

    /**
     * The folder the screen lists is Pictures plus the app's name under the external storage root,
     * so the tests write into it and build expected paths from it.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(),
            "Pictures/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));

    @Test
    public void twoSavedImagesGiveTwoCellsAndATapOpensShareWithThatPath() throws Exception {
        // The counter is a static field, so it is set here before the tap that goes through the
        // interstitial step.
        AdConfig.interstitialCounter = 7;
        dir.mkdirs();
        // notes.txt gets the same JPEG bytes as the images, yet the expected list below holds only
        // the two .jpg paths, so the listing goes by file name and not by content.
        for (String name : new String[]{"Image-1.jpg", "Image-2.jpg", "notes.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        MyImageViewer activity = Robolectric.buildActivity(MyImageViewer.class).setup().get();
        // The paths are compared as sets because the order in which the folder is listed is not
        // asserted.
        assertEquals(new HashSet<>(Arrays.asList(dir + "/Image-1.jpg", dir + "/Image-2.jpg")), new HashSet<>(activity.imagePaths));
        RecyclerView grid = activity.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Running the main looper's queue lets work posted by the tap finish before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The getPath extra carries the path at the same index as the tapped adapter position.
        assertEquals(activity.imagePaths.get(1), share.getStringExtra("getPath"));

        // Robolectric's fake media provider deletes only by item id, so the delete the code sends is read instead
        ShadowContentResolver.registerProviderInternal("media", null);
        File image = new File(dir, "Image-1.jpg");
        activity.deleteFromMediaStore(activity.getContentResolver(), image);
        ShadowContentResolver.DeleteStatement delete = shadowOf(activity.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaStore.Files.getContentUri("external"), delete.getUri());
        assertEquals("_data=?", delete.getWhere());
        // The row is matched on the _data column by the file's canonical path, not by the path as
        // first built.
        assertEquals(image.getCanonicalPath(), delete.getSelectionArgs()[0]);

        activity.findViewById(R.id.ic_img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingFolderShowsTheDialogWhoseOkClosesAndAnEmptyOneTheToast() {
        MyImageViewer missing = Robolectric.buildActivity(MyImageViewer.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("My Work", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(missing.isFinishing());

        // This clears the dialog recorded above, so the null check below sees only what the second
        // screen shows.
        ShadowAlertDialog.reset();
        // The folder now exists but holds no files, which is the empty case rather than the
        // missing one.
        dir.mkdirs();
        MyImageViewer empty = Robolectric.buildActivity(MyImageViewer.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("is empty"));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.grid_view)).getAdapter().getItemCount());
    }
}
