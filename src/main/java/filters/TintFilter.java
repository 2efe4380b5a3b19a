package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns every pixel's hue around the colour wheel by the given number of degrees; greys stay grey.
 */
public class TintFilter {

    public static Bitmap apply(Bitmap src, int degree) {
        // One array is reused for every pixel. colorToHSV overwrites all three entries each time.
        float[] hsv = new float[3];
        return ImageEffects.mapPixels(src, pixel -> {
            Color.colorToHSV(pixel, hsv);
            hsv[0] = (hsv[0] + degree) % 360;
            return Color.HSVToColor(Color.alpha(pixel), hsv);
        });
    }
}
