package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The effects screen's remaining effects; each reads the source's pixels and returns a new bitmap.
 */
public class ImageEffects {

    /** One pixel's new colour from its old one. */
    public interface PixelMap {
        int map(int pixel);
    }

    /** A new bitmap holding each of the source's pixels passed through map. */
    public static Bitmap mapPixels(Bitmap src, PixelMap map) {
        int width = src.getWidth();
        int height = src.getHeight();
        // One ARGB int per pixel, row after row. Passing width as the stride packs the rows with
        // no gaps.
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Each slot is overwritten in place, so map sees only its own pixel and never a
            // neighbour.
            pixels[i] = map.map(pixels[i]);
        }
        // The result is always a new ARGB_8888 bitmap of the same size. src is only read.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The pixel's brightness, 0 to 255, weighted as the eye sees the three colours. */
    static int luminance(int pixel) {
        // The weights sum to 1, so the result stays within 0 to 255. The cast truncates any
        // fraction.
        return (int) (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel));
    }

    // The pixel with each colour multiplied by factor, its alpha kept
    private static int scaled(int pixel, float factor) {
        // Callers pass factors from 0.3 to 1, so channels stay within 0 to 255. The cast
        // truncates, so 255 * 0.5 gives 127.
        return Color.argb(Color.alpha(pixel), (int) (Color.red(pixel) * factor), (int) (Color.green(pixel) * factor), (int) (Color.blue(pixel) * factor));
    }

    // Tones from mid grey up are inverted, as when film sees light while it is developed
    public static Bitmap solarize(Bitmap src) {
        return mapPixels(src, pixel -> {
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            // The test is >= 128, so 128 becomes 127 and 255 becomes 0. No output channel exceeds
            // 127.
            return Color.argb(Color.alpha(pixel), r >= 128 ? 255 - r : r, g >= 128 ? 255 - g : g, b >= 128 ? 255 - b : b);
        });
    }

    public static Bitmap blueTint(Bitmap src) {
        return tint(src, Color.BLUE);
    }

    public static Bitmap greenTint(Bitmap src) {
        return tint(src, Color.GREEN);
    }

    // Mixes 30% of the colour into every pixel
    private static Bitmap tint(Bitmap src, int color) {
        return mapPixels(src, pixel -> {
            // Weights 0.7 and 0.3 sum to 1. A channel of 100 mixed with a tint channel of 0
            // becomes about 70, truncated by the cast.
            int r = (int) (Color.red(pixel) * 0.7f + Color.red(color) * 0.3f);
            int g = (int) (Color.green(pixel) * 0.7f + Color.green(color) * 0.3f);
            int b = (int) (Color.blue(pixel) * 0.7f + Color.blue(color) * 0.3f);
            return Color.argb(Color.alpha(pixel), r, g, b);
        });
    }

    // Threads 8 pixels wide: the gaps between them are dark, and every other square, where the
    // crossing thread lies on top, is a little darker
    public static Bitmap weave(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                float factor = 1f;
                // Column 0 and row 0 are gap lines too, because 0 % 8 == 0. Gaps take priority
                // over the square shading.
                if (x % 8 == 0 || y % 8 == 0) {
                    factor = 0.5f;
                } else if ((x / 8 + y / 8) % 2 == 1) {
                    factor = 0.8f;
                }
                pixels[i] = scaled(pixels[i], factor);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Pixels farther than radius from the inner rectangle (the image less radius on each side)
    // lie outside the rounded corners and become transparent
    public static Bitmap rounded(Bitmap src, float radius) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The pixel centre is clamped into the inner rectangle, so dx and dy are 0 inside
                // it. With radius 10, pixel (0, 0) has dx = dy = -9.5. That is 180.5 > 100, so the
                // pixel turns transparent.
                float dx = x + 0.5f - Math.max(radius, Math.min(width - radius, x + 0.5f));
                float dy = y + 0.5f - Math.max(radius, Math.min(height - radius, y + 0.5f));
                if (dx * dx + dy * dy > radius * radius) {
                    // Colour and alpha are both replaced, so the corner pixels keep nothing of the
                    // source.
                    pixels[y * width + x] = Color.TRANSPARENT;
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Lomo camera look: the image darkens toward the corners, to 30% at the very corner
    public static Bitmap lomo(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        float cx = width / 2f;
        float cy = height / 2f;
        // This is the squared distance from the centre to a corner, matching the squared distance
        // in factor.
        float maxDistance = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                float dx = x + 0.5f - cx;
                float dy = y + 0.5f - cy;
                // For a 100 by 100 image, maxDistance is 5000. Pixel (0, 0) is at 4900.5, so
                // factor is 1 - 0.7 * 0.9801, about 0.314.
                float factor = 1f - 0.7f * (dx * dx + dy * dy) / maxDistance;
                pixels[i] = scaled(pixels[i], factor);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Four levels a channel: 0, 85, 170 and 255
    public static Bitmap posterize(Bitmap src) {
        // Dividing by 64 gives 0 to 3. For example, 127 gives 1, which becomes 85, and 200 gives
        // 3, which becomes 255.
        return mapPixels(src, pixel -> Color.argb(Color.alpha(pixel), Color.red(pixel) / 64 * 85, Color.green(pixel) / 64 * 85, Color.blue(pixel) / 64 * 85));
    }

    // Dark lines where the brightness changes toward the right or downward neighbour, white
    // where it stays the same
    public static Bitmap contour(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[pixels.length];
        // Luminance is computed for all pixels first, because the second pass reads neighbours
        // while overwriting pixels.
        for (int i = 0; i < pixels.length; i++) {
            gray[i] = luminance(pixels[i]);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                // On the last column and row the pixel compares with itself, so there only the
                // other direction can draw a line.
                int right = x + 1 < width ? gray[i + 1] : gray[i];
                int below = y + 1 < height ? gray[i + width] : gray[i];
                // The two differences sum to at most 510. Any sum of 255 or more is capped, giving
                // pure black.
                int value = 255 - Math.min(255, Math.abs(right - gray[i]) + Math.abs(below - gray[i]));
                pixels[i] = Color.argb(Color.alpha(pixels[i]), value, value, value);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Waves as on a water surface: each row slides sideways by up to 8 pixels along a sine
    // 40 rows long
    public static Bitmap water(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        // A separate array is needed because each output reads another position in its row of the
        // source.
        int[] waved = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            // A double division, so the period is exactly 40 rows. Row 10 shifts by 8, row 30 by
            // -8, and rows 0 and 20 by 0.
            int shift = (int) Math.round(8 * Math.sin(2 * Math.PI * y / 40));
            for (int x = 0; x < width; x++) {
                // Sources past either end of the row repeat that row's edge pixel.
                waved[y * width + x] = pixels[y * width + Math.max(0, Math.min(width - 1, x + shift))];
            }
        }
        return Bitmap.createBitmap(waved, width, height, Bitmap.Config.ARGB_8888);
    }

    // Veins: the brightness follows a wavy diagonal pattern between 60% and 100%
    public static Bitmap marble(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                // The absolute sine lies between 0 and 1, so factor stays between 0.6 and 1.
                float factor = (float) (0.6 + 0.4 * Math.abs(Math.sin((x + y) * 0.15 + 2 * Math.sin(y * 0.1))));
                pixels[i] = scaled(pixels[i], factor);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Rings round the centre, as from a drop: each pixel is taken from up to 6 pixels nearer or
    // farther along its radius, following a sine 24 pixels long
    public static Bitmap ripple(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        // A separate array, because sources lie elsewhere in the image.
        int[] rippled = new int[pixels.length];
        int cx = width / 2;
        int cy = height / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double distance = Math.hypot(x - cx, y - cy);
                // The exact centre has distance 0 and is taken as is, which avoids dividing by
                // zero. At distance 6 the sine is 1, so scale is 2 and the pixel is sampled 12
                // away.
                double scale = distance == 0 ? 1 : (distance + 6 * Math.sin(2 * Math.PI * distance / 24)) / distance;
                // The centre uses integer coordinates. Sources are rounded and then clamped onto
                // the image edge.
                int sx = Math.max(0, Math.min(width - 1, (int) Math.round(cx + (x - cx) * scale)));
                int sy = Math.max(0, Math.min(height - 1, (int) Math.round(cy + (y - cy) * scale)));
                rippled[y * width + x] = pixels[sy * width + sx];
            }
        }
        return Bitmap.createBitmap(rippled, width, height, Bitmap.Config.ARGB_8888);
    }
}
