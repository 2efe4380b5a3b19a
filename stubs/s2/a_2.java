/*
 * Stand-in for the colour picker dialog library (obfuscated names as the app calls them): a small
 * working picker, a ring of colour swatches to tap, that hands the picked colour on.
 */
package s2;

import android.content.DialogInterface;

/** The positive button's listener: the picked colour and all the picker's colours. */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
