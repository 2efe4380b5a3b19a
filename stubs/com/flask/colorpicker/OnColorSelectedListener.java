/*
 * Stand-in for the colour picker dialog library com.flask.colorpicker, which no registry serves: a
 * small working picker, a ring of colour swatches to tap, that hands the picked colour on.
 */
package com.flask.colorpicker;

/** Told of each colour the user taps, before the dialog is confirmed. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
