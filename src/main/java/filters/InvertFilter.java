package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Negative: each colour channel becomes 255 minus itself; alpha is kept.
 */
public class InvertFilter {

    public static Bitmap apply(Bitmap src) {
        // Applying it twice gives back the original colours, since 255 - (255 - c) = c.
        return ImageEffects.mapPixels(src, pixel -> Color.argb(Color.alpha(pixel), 255 - Color.red(pixel), 255 - Color.green(pixel), 255 - Color.blue(pixel)));
    }
}
