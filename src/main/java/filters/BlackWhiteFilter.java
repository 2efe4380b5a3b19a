package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Pure black and white: a pixel whose luminance is at least 128 becomes white, any other black.
 */
public class BlackWhiteFilter {

    public static Bitmap apply(Bitmap src) {
        return ImageEffects.mapPixels(src, pixel -> {
            int gray = ImageEffects.luminance(pixel);
            // At the threshold, luminance 127 goes black and 128 white. Alpha is kept unchanged.
            int value = gray >= 128 ? 255 : 0;
            return Color.argb(Color.alpha(pixel), value, value, value);
        });
    }
}
