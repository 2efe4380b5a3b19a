/*
 * Shows the stored theme mode as two radio buttons and writes every change straight to ThemePrefs;
 * there is no save step.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import ads.AdActivity;

import app.resources.ThemePrefs;

import photo.editor.ui.WorkImageFinder;

/**
 * The theme setting: white or dark. MainActivity recreates itself in the chosen theme on return.
 */
public class SettingActivity extends AdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        final ThemePrefs themePrefs = new ThemePrefs(this);
        RadioGroup radioTheme = findViewById(R.id.radio_theme);
        // The radio button is checked before the listener is set, so the initial selection neither
        // writes preferences nor raises the flag. Any stored value other than 1, including the
        // default 0, selects white.
        radioTheme.check(themePrefs.getThemeMode() == 1 ? R.id.radio_dark : R.id.radio_white);
        radioTheme.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                themePrefs.setThemeMode(checkedId == R.id.radio_dark ? 1 : 0);
                // The flag is raised on every change, even a change back to the first choice, and
                // nothing here clears it.
                WorkImageFinder.reloadNeeded = true;
            }
        });
    }
}
