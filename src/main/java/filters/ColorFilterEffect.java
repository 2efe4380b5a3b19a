package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A red lens filter: red passes whole, green and blue are halved.
 */
public class ColorFilterEffect {

    public static Bitmap apply(Bitmap src) {
        // Integer halving rounds down, so 255 becomes 127 and 1 becomes 0.
        return ImageEffects.mapPixels(src, pixel -> Color.argb(Color.alpha(pixel), Color.red(pixel), Color.green(pixel) / 2, Color.blue(pixel) / 2));
    }
}
