package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Replaces each pixel by the grey of its luminance.
 */
public class GrayscaleFilter {

    public static Bitmap apply(Bitmap src) {
        return ImageEffects.mapPixels(src, pixel -> {
            // Alpha is kept, so transparent pixels stay transparent once greyed.
            int gray = ImageEffects.luminance(pixel);
            return Color.argb(Color.alpha(pixel), gray, gray, gray);
        });
    }
}
