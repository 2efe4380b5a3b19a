package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Old-photo brown tone: each pixel's colour is mixed into warm browns by the usual sepia weights.
 */
public class SepiaFilter {

    public static Bitmap apply(Bitmap src) {
        return ImageEffects.mapPixels(src, pixel -> {
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            // All weights are positive, so only the upper bound needs a clamp. White becomes 255,
            // 255, 238.
            int sr = (int) Math.min(255, 0.393 * r + 0.769 * g + 0.189 * b);
            int sg = (int) Math.min(255, 0.349 * r + 0.686 * g + 0.168 * b);
            int sb = (int) Math.min(255, 0.272 * r + 0.534 * g + 0.131 * b);
            return Color.argb(Color.alpha(pixel), sr, sg, sb);
        });
    }
}
