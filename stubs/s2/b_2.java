/*
 * Stand-in for the colour picker dialog library (obfuscated names as the app calls them): a small
 * working picker, a ring of colour swatches to tap, that hands the picked colour on.
 */
package s2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import r2.c_2;
import r2.e_2;

/** Builds the picker dialog. */
public class b_2 {

    private final AlertDialog.Builder builder;
    private int color = Color.WHITE;
    private int density = 12;
    private e_2 listener;
    private c_2 picker;

    private b_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static b_2 n(Context context) {
        return new b_2(context);
    }

    /** Title. */
    public b_2 l(String title) {
        builder.setTitle(title);
        return this;
    }

    /** Initial colour. */
    public b_2 g(int color) {
        this.color = color;
        return this;
    }

    /** Wheel type; every type is drawn as the ring. */
    public b_2 m(c_2.c_3 type) {
        return this;
    }

    /** Density: the number of swatches. */
    public b_2 c(int density) {
        this.density = density;
        return this;
    }

    /** Listener told of each tapped colour. */
    public b_2 j(e_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Positive button: hands the picked colour on. */
    public b_2 k(String text, final a_2 positive) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positive.a(dialog, picker.getColor(), new Integer[]{picker.getColor()});
            }
        });
        return this;
    }

    /** Negative button. */
    public b_2 i(String text, DialogInterface.OnClickListener negative) {
        builder.setNegativeButton(text, negative);
        return this;
    }

    /** The dialog, ready to show. */
    public AlertDialog b() {
        picker = new c_2(builder.getContext(), color, density, listener);
        return builder.setView(picker).create();
    }
}
