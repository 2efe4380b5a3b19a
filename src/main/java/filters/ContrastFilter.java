package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Spreads the channels away from mid grey: each becomes (channel - 128) * (1 + contrast) + 128 +
 * brightness, clamped, so a contrast of 1 doubles the spread and 0 leaves it.
 */
public class ContrastFilter {

    public static Bitmap apply(Bitmap src, float contrast, float brightness) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        float factor = 1 + contrast;
        for (int i = 0; i < pixels.length; i++) {
            int r = (int) Math.max(0, Math.min(255, (Color.red(pixels[i]) - 128) * factor + 128 + brightness));
            int g = (int) Math.max(0, Math.min(255, (Color.green(pixels[i]) - 128) * factor + 128 + brightness));
            int b = (int) Math.max(0, Math.min(255, (Color.blue(pixels[i]) - 128) * factor + 128 + brightness));
            pixels[i] = Color.argb(Color.alpha(pixels[i]), r, g, b);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
