/*
 * Copies the source's pixels into an array, fills a second array by reading each pixel from its
 * mirrored position, and returns a new ARGB_8888 bitmap of the same size, leaving the source as it
 * was.
 */
package filters;

import android.graphics.Bitmap;

/**
 * Mirror image: direction 2 swaps left and right, any other value swaps top and bottom.
 */
public class MirrorFilter {

    public static Bitmap apply(Bitmap src, int direction) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] mirrored = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (direction == 2) {
                    // For a width of 5, x 0 reads column 4 and x 4 reads column 0, so the middle
                    // column stays.
                    mirrored[y * width + x] = pixels[y * width + (width - 1 - x)];
                } else {
                    mirrored[y * width + x] = pixels[(height - 1 - y) * width + x];
                }
            }
        }
        return Bitmap.createBitmap(mirrored, width, height, Bitmap.Config.ARGB_8888);
    }
}
