/*
 * Holds static storage locations and the accepted image extensions, all in lowercase, so callers
 * must lowercase an extension before matching it.
 */
package photo.editor.ui;

import android.os.Environment;

import java.util.Arrays;
import java.util.List;

public class AppPaths {
    public static String APP_FOLDER = Environment.getExternalStorageDirectory().toString() + "/Man Hairstyle Photo Editor/";
    public static String currentPath = "";
    public static final List<String> SUPPORTED_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png");
}
