package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Each channel becomes channel * scale + offset, clamped to 0..255; a scale of 1 and a positive
 * offset brighten every pixel by the offset.
 */
public class BrightnessFilter {

    public static Bitmap apply(Bitmap src, float scale, float offset) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int r = (int) Math.max(0, Math.min(255, Color.red(pixels[i]) * scale + offset));
            int g = (int) Math.max(0, Math.min(255, Color.green(pixels[i]) * scale + offset));
            int b = (int) Math.max(0, Math.min(255, Color.blue(pixels[i]) * scale + offset));
            pixels[i] = Color.argb(Color.alpha(pixels[i]), r, g, b);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
