/*
 * Stand-in for the GPU filter engine (org.wysaid, a native renderer no registry serves): filters
 * a bitmap off screen. Done on the CPU for the one filter the app builds, "@blur lerp f", as a box
 * blur whose radius grows with f (0 leaves the pixels as they are).
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap result;
    private float blur;

    public void initWithBitmap(Bitmap bitmap) {
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setFilterWithConfig(String config) {
        String[] words = config.trim().split("\\s+");
        // Any config other than a blur gives blur 0 and leaves the pixels unchanged, where the
        // engine applies every filter.
        blur = words[0].equals("@blur") ? Float.parseFloat(words[2]) : 0;
    }

    public void processFilters() {
        int radius = Math.round(blur * 10);
        if (radius <= 0) {
            return;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        int[] rows = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            boxBlur(pixels, rows, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            boxBlur(rows, pixels, x, w, h, radius);
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    public Bitmap getResultBitmap() {
        return result;
    }

    /** Lets go of the handler's copy; the bitmap already handed out stays usable. */
    public void release() {
        result = null;
    }

    // Averages each pixel of one row or column with radius neighbours on each side; the edge
    // pixels stand in for those beyond the edge.
    private static void boxBlur(int[] in, int[] out, int start, int step, int length, int radius) {
        int a = 0, r = 0, g = 0, b = 0;
        for (int i = -radius; i <= radius; i++) {
            int p = in[start + step * Math.min(Math.max(i, 0), length - 1)];
            a += p >>> 24;
            r += (p >> 16) & 0xff;
            g += (p >> 8) & 0xff;
            b += p & 0xff;
        }
        int n = 2 * radius + 1;
        for (int i = 0; i < length; i++) {
            out[start + step * i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            int add = in[start + step * Math.min(i + radius + 1, length - 1)];
            int sub = in[start + step * Math.max(i - radius, 0)];
            a += (add >>> 24) - (sub >>> 24);
            r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
            g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
            b += (add & 0xff) - (sub & 0xff);
        }
    }
}
