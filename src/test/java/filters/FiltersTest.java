/*
 * Builds one 64x64 image of two flat colours, runs each filter class and each ImageEffects method
 * on it, and checks chosen output pixels against exact values or bounds. All samples come from row
 * 32 unless noted, at x 10 for colour A or x 40 for colour B. The last check compares the input's
 * pixels with a snapshot taken before any filter ran, so no effect may write into its argument.
 */
package filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    // The test image: A in the columns x < 24, B in the rest
    private static final int A = Color.rgb(200, 160, 40);
    /**
     * Grey with equal channels has no hue, which is why the tint and solarize checks expect it
     * back unchanged.
     */
    private static final int B = Color.rgb(40, 40, 40);

    /**
     * Pixels come out row by row, so (x,y) sits at index y*64 + x.
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Test
    public void eachEffectChangesThePixelsAsItsNameSaysAndLeavesTheInputAsItWas() {
        Bitmap in = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                in.setPixel(x, y, x < 24 ? A : B);
            }
        }
        // Snapshot for the closing check that the input is untouched.
        int[] before = pixels(in);

        Bitmap tint = TintFilter.apply(in, 50);
        assertTrue("orange turns toward green", Color.green(tint.getPixel(10, 32)) > Color.red(tint.getPixel(10, 32)));
        assertEquals("grey has no hue to turn", B, tint.getPixel(40, 32));
        int sepia = SepiaFilter.apply(in).getPixel(40, 32);
        assertTrue("grey turns brown", Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        // The expected grey matches 0.299R + 0.587G + 0.114B for A: 59.8 + 93.92 + 4.56 = 158.28.
        assertEquals(Color.rgb(158, 158, 158), GrayscaleFilter.apply(in).getPixel(10, 32));
        // Scale 1.0 and offset 40 on B: 40*1 + 40 = 80 in each channel.
        assertEquals(Color.rgb(80, 80, 80), BrightnessFilter.apply(in, 1.0f, 40.0f).getPixel(40, 32));
        // Channel by channel: 200*255/255 = 200, 160*197/255 is about 123.6 and 40*104/255 is
        // about 16.3, cut to 123 and 16.
        assertEquals("multiplied by 0xFFFFC568", Color.rgb(200, 123, 16), ShadeFilter.apply(in, -15000).getPixel(10, 32));
        // Mode 2 swaps left and right, so column 0 gets B and column 63 gets A.
        Bitmap mirror = MirrorFilter.apply(in, 2);
        assertEquals(B, mirror.getPixel(0, 32));
        assertEquals(A, mirror.getPixel(63, 32));
        // 200 goes to 128 + 2*72 = 272, capped at 255; 160 goes to 128 + 64 = 192; 40 goes to 128
        // - 176, floored at 0. B therefore turns black.
        Bitmap contrast = ContrastFilter.apply(in, 1.0f, 0.0f);
        assertEquals("spread doubled around 128", Color.rgb(255, 192, 0), contrast.getPixel(10, 32));
        assertEquals(Color.BLACK, contrast.getPixel(40, 32));
        // Each channel lands on the nearest multiple of 128, capped at 255: 200 to 255, 160 to
        // 128, 40 to 0.
        assertEquals(Color.rgb(255, 128, 0), ColorDepthFilter.apply(in, 128).getPixel(10, 32));
        int[] flea = pixels(FleaFilter.apply(in));
        boolean speckled = false;
        // Index 40 plus a step of 64 walks column 40 down every row, all inside B.
        for (int i = 40; i < flea.length; i += 64) {
            assertTrue(Color.red(flea[i]) == Color.blue(flea[i]) && Math.abs(Color.red(flea[i]) - 40) <= 50);
            speckled |= flea[i] != B;
        }
        assertTrue(speckled);
        Bitmap blackWhite = BlackWhiteFilter.apply(in);
        assertEquals(Color.WHITE, blackWhite.getPixel(10, 32));
        assertEquals(Color.BLACK, blackWhite.getPixel(40, 32));
        // Each channel is 255 minus itself: 55, 95, 215.
        assertEquals(Color.rgb(55, 95, 215), InvertFilter.apply(in).getPixel(10, 32));
        assertEquals("red passes, green and blue halved", Color.rgb(200, 80, 20), ColorFilterEffect.apply(in).getPixel(10, 32));

        Bitmap solarized = ImageEffects.solarize(in);
        // Only A's red and green are at or above 128: 255 - 200 = 55 and 255 - 160 = 95, while 40
        // stays.
        assertEquals("tones from 128 up inverted", Color.rgb(55, 95, 40), solarized.getPixel(10, 32));
        assertEquals(B, solarized.getPixel(40, 32));
        assertEquals(Color.rgb(28, 28, 104), ImageEffects.blueTint(in).getPixel(40, 32));
        assertEquals(Color.rgb(28, 104, 28), ImageEffects.greenTint(in).getPixel(40, 32));
        // All three samples lie in row 1 within B, a few columns apart.
        Bitmap weave = ImageEffects.weave(in);
        assertEquals("gap between threads", Color.rgb(20, 20, 20), weave.getPixel(40, 1));
        assertEquals("thread on top", B, weave.getPixel(33, 1));
        assertEquals("crossing thread on top", Color.rgb(32, 32, 32), weave.getPixel(41, 1));
        // The radius of 26 clears both corners, while the middle of the left edge keeps A.
        Bitmap rounded = ImageEffects.rounded(in, 26f);
        assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, rounded.getPixel(63, 63));
        assertEquals(A, rounded.getPixel(0, 32));
        Bitmap lomo = ImageEffects.lomo(in);
        assertTrue("dark corners", Color.red(lomo.getPixel(63, 63)) < 15 && Color.red(lomo.getPixel(32, 32)) >= 39);
        assertEquals(Color.rgb(255, 170, 0), ImageEffects.posterize(in).getPixel(10, 32));
        Bitmap contour = ImageEffects.contour(in);
        assertEquals(Color.WHITE, contour.getPixel(10, 32));
        // Column 23 is the last column of A, next to the first B at 24.
        assertEquals("line where A meets B", Color.rgb(137, 137, 137), contour.getPixel(23, 32));
        Bitmap water = ImageEffects.water(in);
        assertEquals(A, water.getPixel(16, 0));
        // Shifting row 10 by 8 makes x 16 read from x 24, the first B column.
        assertEquals("row 10 slides 8 pixels", B, water.getPixel(16, 10));
        // Index 40 is (40,0) and 64*5 + 40 is (40,5), both in B.
        int[] marble = pixels(ImageEffects.marble(in));
        assertTrue(Color.red(marble[40]) >= 24 && Color.red(marble[40]) <= 40);
        assertNotEquals("veined", marble[40], marble[64 * 5 + 40]);
        Bitmap ripple = ImageEffects.ripple(in);
        assertEquals(B, ripple.getPixel(32, 32));
        // At x 28 the pixel is drawn from beyond the centre's radius, where x < 24 holds A.
        assertEquals("taken from farther out along the radius", A, ripple.getPixel(28, 32));

        // Every filter above must have left the input's pixels as they were.
        assertArrayEquals(before, pixels(in));
    }
}
