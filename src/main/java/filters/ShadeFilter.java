package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Shades the image with a colour given as an ARGB int (-15000 is 0xFFFFC568, a warm orange): each
 * channel is multiplied by the shade's channel, as if seen through coloured glass.
 */
public class ShadeFilter {

    public static Bitmap apply(Bitmap src, int shadeColor) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int r = Color.red(pixels[i]) * Color.red(shadeColor) / 255;
            int g = Color.green(pixels[i]) * Color.green(shadeColor) / 255;
            int b = Color.blue(pixels[i]) * Color.blue(shadeColor) / 255;
            pixels[i] = Color.argb(Color.alpha(pixels[i]), r, g, b);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
