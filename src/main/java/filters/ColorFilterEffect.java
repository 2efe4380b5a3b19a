package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A red lens filter: red passes whole, green and blue are halved.
 */
public class ColorFilterEffect {

    public static Bitmap apply(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.argb(Color.alpha(pixels[i]), Color.red(pixels[i]), Color.green(pixels[i]) / 2, Color.blue(pixels[i]) / 2);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
