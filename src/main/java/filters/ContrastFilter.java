package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Spreads the channels away from mid grey: each becomes (channel - 128) * (1 + contrast) + 128 +
 * brightness, clamped, so a contrast of 1 doubles the spread and 0 leaves it.
 */
public class ContrastFilter {

    public static Bitmap apply(Bitmap src, float contrast, float brightness) {
        // Computed once, outside the per-pixel lambda. A contrast of -1 gives factor 0, so every
        // channel becomes 128 plus brightness.
        float factor = 1 + contrast;
        return ImageEffects.mapPixels(src, pixel -> {
            // With contrast 1, a channel of 200 gives 72 * 2 + 128 = 272, which is clamped to 255.
            int r = (int) Math.max(0, Math.min(255, (Color.red(pixel) - 128) * factor + 128 + brightness));
            int g = (int) Math.max(0, Math.min(255, (Color.green(pixel) - 128) * factor + 128 + brightness));
            int b = (int) Math.max(0, Math.min(255, (Color.blue(pixel) - 128) * factor + 128 + brightness));
            return Color.argb(Color.alpha(pixel), r, g, b);
        });
    }
}
