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
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        Random random = new Random();
        for (int i = 0; i < pixels.length; i++) {
            int noise = random.nextInt(101) - 50;
            int r = Math.max(0, Math.min(255, Color.red(pixels[i]) + noise));
            int g = Math.max(0, Math.min(255, Color.green(pixels[i]) + noise));
            int b = Math.max(0, Math.min(255, Color.blue(pixels[i]) + noise));
            pixels[i] = Color.argb(Color.alpha(pixels[i]), r, g, b);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
