package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Old-photo brown tone: each pixel's colour is mixed into warm browns by the usual sepia weights.
 */
public class SepiaFilter {

    public static Bitmap apply(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int r = Color.red(pixels[i]);
            int g = Color.green(pixels[i]);
            int b = Color.blue(pixels[i]);
            int sr = (int) Math.min(255, 0.393 * r + 0.769 * g + 0.189 * b);
            int sg = (int) Math.min(255, 0.349 * r + 0.686 * g + 0.168 * b);
            int sb = (int) Math.min(255, 0.272 * r + 0.534 * g + 0.131 * b);
            pixels[i] = Color.argb(Color.alpha(pixels[i]), sr, sg, sb);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
