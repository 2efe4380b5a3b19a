package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Shades the image with a colour given as an ARGB int (-15000 is 0xFFFFC568, a warm orange): each
 * channel is multiplied by the shade's channel, as if seen through coloured glass.
 */
public class ShadeFilter {

    public static Bitmap apply(Bitmap src, int shadeColor) {
        return ImageEffects.mapPixels(src, pixel -> {
            // The shade's alpha is ignored. A channel of 200 under a shade channel of 197 gives
            // 200 * 197 / 255 = 154.
            int r = Color.red(pixel) * Color.red(shadeColor) / 255;
            int g = Color.green(pixel) * Color.green(shadeColor) / 255;
            int b = Color.blue(pixel) * Color.blue(shadeColor) / 255;
            return Color.argb(Color.alpha(pixel), r, g, b);
        });
    }
}
