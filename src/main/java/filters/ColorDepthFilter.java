package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Fewer colours: each channel is rounded to the nearest multiple of step (at most 255), so a step
 * of 128 leaves three levels per channel.
 */
public class ColorDepthFilter {

    public static Bitmap apply(Bitmap src, int step) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int r = Math.min(255, (Color.red(pixels[i]) + step / 2) / step * step);
            int g = Math.min(255, (Color.green(pixels[i]) + step / 2) / step * step);
            int b = Math.min(255, (Color.blue(pixels[i]) + step / 2) / step * step);
            pixels[i] = Color.argb(Color.alpha(pixels[i]), r, g, b);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
