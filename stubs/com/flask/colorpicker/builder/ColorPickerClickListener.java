/*
 * Stand-in for the colour picker dialog library com.flask.colorpicker, which no registry serves: a
 * small working picker, a ring of colour swatches to tap, that hands the picked colour on.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** The positive button's listener: the picked colour and all the picker's colours. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
