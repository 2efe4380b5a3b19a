package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns every pixel's hue around the colour wheel by the given number of degrees; greys stay grey.
 */
public class TintFilter {

    public static Bitmap apply(Bitmap src, int degree) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] hsv = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            Color.colorToHSV(pixels[i], hsv);
            hsv[0] = (hsv[0] + degree) % 360;
            pixels[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
