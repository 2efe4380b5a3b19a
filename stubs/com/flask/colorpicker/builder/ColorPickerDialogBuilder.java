/*
 * Stand-in for the colour picker dialog library com.flask.colorpicker, which no registry serves: a
 * small working picker, a ring of colour swatches to tap, that hands the picked colour on.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/** Builds the picker dialog. */
public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private int color = Color.WHITE;
    private int density = 12;
    private OnColorSelectedListener listener;
    private ColorPickerView picker;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** Title. */
    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /** Initial colour. */
    public ColorPickerDialogBuilder initialColor(int color) {
        this.color = color;
        return this;
    }

    /** Wheel type; every type is drawn as the ring. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        // The type is ignored; the library's builder picks its wheel renderer from it.
        return this;
    }

    /** Density: the number of swatches. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    /** Listener told of each tapped colour. */
    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Positive button: hands the picked colour on. */
    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener positive) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positive.onClick(dialog, picker.getColor(), new Integer[]{picker.getColor()});
            }
        });
        return this;
    }

    /** Negative button. */
    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener negative) {
        builder.setNegativeButton(text, negative);
        return this;
    }

    /** The dialog, ready to show. */
    public AlertDialog build() {
        picker = new ColorPickerView(builder.getContext(), color, density, listener);
        return builder.setView(picker).create();
    }
}
