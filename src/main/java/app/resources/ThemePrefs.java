package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The theme mode kept in SharedPreferences: 1 is the dark theme, anything else the white one.
 */
public class ThemePrefs {
    private static final String PREFS_NAME = "theme_prefs";
    private static final String KEY_THEME_MODE = "theme_mode";
    private final SharedPreferences prefs;

    public ThemePrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getThemeMode() {
        // Before any choice is saved the mode reads 0, which is the white theme.
        return prefs.getInt(KEY_THEME_MODE, 0);
    }

    public void setThemeMode(int mode) {
        // apply() writes to disk in the background, but the next getThemeMode already sees the new
        // value.
        prefs.edit().putInt(KEY_THEME_MODE, mode).apply();
    }
}
