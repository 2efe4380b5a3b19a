/*
 * Stand-in for the colour picker dialog library (obfuscated names as the app calls them): a small
 * working picker, a ring of colour swatches to tap, that hands the picked colour on.
 */
package r2;

/** Told of each colour the user taps, before the dialog is confirmed. */
public interface e_2 {
    void a(int selectedColor);
}
