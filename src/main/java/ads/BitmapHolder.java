/*
 * Keeps two bitmaps in static fields, shared process-wide until reassigned.
 */
package ads;

import android.graphics.Bitmap;

public class BitmapHolder {
    public static Bitmap firstBitmap, secondBitmap;
}
