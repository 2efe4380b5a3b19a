package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Fewer colours: each channel is rounded to the nearest multiple of step (at most 255), so a step
 * of 128 leaves three levels per channel.
 */
public class ColorDepthFilter {

    public static Bitmap apply(Bitmap src, int step) {
        return ImageEffects.mapPixels(src, pixel -> {
            // Adding half a step rounds to the nearest multiple. With step 128, 200 gives 328 /
            // 128 * 128 = 256, which is capped to 255.
            int r = Math.min(255, (Color.red(pixel) + step / 2) / step * step);
            int g = Math.min(255, (Color.green(pixel) + step / 2) / step * step);
            int b = Math.min(255, (Color.blue(pixel) + step / 2) / step * step);
            return Color.argb(Color.alpha(pixel), r, g, b);
        });
    }
}
