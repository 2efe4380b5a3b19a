/*
 * Robolectric tests of AdActivity. One test stores a theme mode through ThemePrefs, builds the
 * activity and reads which colour resource its theme gives main_text_color. The other calls
 * showInterstitial with the static AdConfig counter and threshold set by hand, and counts how
 * often the caller's callback runs.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;


import app.resources.ThemePrefs;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /**
     * The mode is written before the activity is built, so the activity is created under that
     * mode. The result is the resource id, not a resolved colour.
     */
    private int textColorOfThemeFor(int mode) {
        new ThemePrefs(RuntimeEnvironment.getApplication()).setThemeMode(mode);
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.main_text_color, value, true);
        return value.resourceId;
    }

    @Test
    public void themeModeOneIsDarkAndAnyOtherIsWhite() {
        assertEquals(R.color.white, textColorOfThemeFor(1));
        assertEquals(R.color.colorText, textColorOfThemeFor(0));
        assertEquals(R.color.colorText, textColorOfThemeFor(2));
    }

    @Test
    public void interstitialStepAlwaysEndsInTheCallersCallback() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        AtomicInteger calls = new AtomicInteger();
        // AdConfig's fields are static and outlive a test, so the test sets both the threshold and
        // the counter itself.
        AdConfig.interstitialThreshold = 3;

        AdConfig.interstitialCounter = 0;
        activity.showInterstitial(activity, calls::incrementAndGet);
        assertEquals("below the threshold the callback runs at once", 1, calls.get());

        // With counter 2 and threshold 3, the call raises the counter to 3 and starts a load.
        // Idling the main looper then runs the failed load, which clears adShowing and calls the
        // callback, leaving the counter at 3.
        AdConfig.interstitialCounter = 2;
        activity.showInterstitial(activity, calls::incrementAndGet);
        assertEquals("at the threshold an ad is loaded first", 1, calls.get());
        assertTrue(AdConfig.adShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the failed load ends in the callback", 2, calls.get());
        assertFalse(AdConfig.adShowing);
        assertEquals("a failed load does not reset the counter", 3, AdConfig.interstitialCounter);
    }
}
