package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * Grainy specks: every pixel is made lighter or darker by a random amount of up to 50, the same
 * on its three channels.
 */
public class FleaFilter {

    public static Bitmap apply(Bitmap src) {
        // One generator serves the whole image. nextInt(101) - 50 spans -50 to 50 inclusive, so
        // every call gives different grain.
        Random random = new Random();
        return ImageEffects.mapPixels(src, pixel -> {
            int noise = random.nextInt(101) - 50;
            int r = Math.max(0, Math.min(255, Color.red(pixel) + noise));
            int g = Math.max(0, Math.min(255, Color.green(pixel) + noise));
            int b = Math.max(0, Math.min(255, Color.blue(pixel) + noise));
            return Color.argb(Color.alpha(pixel), r, g, b);
        });
    }
}
