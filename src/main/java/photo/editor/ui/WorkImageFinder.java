/*
 * Collects saved images from the Pictures subfolder named after the app and tells the user when
 * that folder is empty or missing. loadImagePaths returns the paths of files whose extension is in
 * AppPaths.SUPPORTED_EXTENSIONS, or an empty list. When the folder is missing, the dialog's OK
 * button finishes the context, so that context must be a MyImageViewer.
 */
package photo.editor.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022.MyImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class WorkImageFinder {
    private Context context;

    public static boolean reloadNeeded = false;

    public WorkImageFinder(Context context) {
        this.context = context;
    }

    private boolean isImageFile(String path) {
        // Takes the text after the last dot and lowercases it, so IMG_1.JPG matches jpg; a name
        // with no dot is compared whole.
        return AppPaths.SUPPORTED_EXTENSIONS.contains(path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.getDefault()));
    }

    public ArrayList<String> loadImagePaths(Context context) {
        ArrayList<String> imagePaths = new ArrayList<>();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder name comes from the context argument, while the toast and dialog use the
        // context field.
        File fileDir = new File(root + "/Pictures/" + context.getString(R.string.app_name));
        if (fileDir.isDirectory()) {
            File[] files = fileDir.listFiles();
            if (files.length > 0) {
                for (File file : files) {
                    String filePath = file.getAbsolutePath();
                    if (isImageFile(filePath)) {
                        imagePaths.add(filePath);
                    }
                }
            } else {
                Toast.makeText(this.context, "manhairstyle_newphotoeditor2022 is empty. Please load some images in it !", Toast.LENGTH_LONG).show();
            }
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
            dialogBuilder.setTitle("My Work");
            dialogBuilder.setMessage("manhairstyle_newphotoeditor2022 You have't added any images yet...");
            dialogBuilder.setPositiveButton("OK", new OkDialogListener());
            dialogBuilder.show();
        }
        // Both notices are shown without waiting, so the caller gets the empty list back straight
        // away.
        return imagePaths;
    }

    class OkDialogListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            ((MyImageViewer) WorkImageFinder.this.context).finish();
        }
    }
}
