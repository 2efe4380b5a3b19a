package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Replaces each pixel by the grey of its luminance.
 */
public class GrayscaleFilter {

    public static Bitmap apply(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int gray = (int) (0.299 * Color.red(pixels[i]) + 0.587 * Color.green(pixels[i]) + 0.114 * Color.blue(pixels[i]));
            pixels[i] = Color.argb(Color.alpha(pixels[i]), gray, gray, gray);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
