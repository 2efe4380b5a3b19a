package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Each channel becomes channel * scale + offset, clamped to 0..255; a scale of 1 and a positive
 * offset brighten every pixel by the offset.
 */
public class BrightnessFilter {

    public static Bitmap apply(Bitmap src, float scale, float offset) {
        return ImageEffects.mapPixels(src, pixel -> {
            // The clamp comes before the int cast, which then truncates: 300.7 becomes 255, -4.2
            // becomes 0, and 99.9 becomes 99.
            int r = (int) Math.max(0, Math.min(255, Color.red(pixel) * scale + offset));
            int g = (int) Math.max(0, Math.min(255, Color.green(pixel) * scale + offset));
            int b = (int) Math.max(0, Math.min(255, Color.blue(pixel) * scale + offset));
            return Color.argb(Color.alpha(pixel), r, g, b);
        });
    }
}
