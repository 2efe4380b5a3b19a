/*
 * Holds process-wide static settings and state. These are the ad unit IDs that AdActivity reads,
 * the interstitial counter, threshold and showing flag it updates, shared text style values, a
 * background bitmap and the texture drawable list. Nothing here is persisted, so values return to
 * these initial ones when the process restarts.
 */
package ads;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Spannable;

import com.welsato.manhairstyle_newphotoeditor2022.R;

public class AdConfig {

    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String nativeBannerAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";

    public static String websiteUrl = "https://www.photo-editor.example/";

    public static Shader textShader;
    public static Spannable styledText;
    public static float shadowRadius;
    public static float shadowDx;
    public static float shadowDy;
    public static int textColor;

    public static Typeface textFont;

    public static int textAlignment;
    public static CharSequence textContent;

    public static Bitmap backgroundImage;


    /**
     * This array has 21 entries: index 0 is texture_none, and index n holds texture n for n from 1
     * to 20.
     */
    public static int[] textureResIds = new int[]{
            R.drawable.texture_none,
            R.drawable.texture1,
            R.drawable.texture2,
            R.drawable.texture3,
            R.drawable.texture4,
            R.drawable.texture5,
            R.drawable.texture6,
            R.drawable.texture7,
            R.drawable.texture8,
            R.drawable.texture9,
            R.drawable.texture10,
            R.drawable.texture11,
            R.drawable.texture12,
            R.drawable.texture13,
            R.drawable.texture14,
            R.drawable.texture15,
            R.drawable.texture16,
            R.drawable.texture17,
            R.drawable.texture18,
            R.drawable.texture19,
            R.drawable.texture20,
    };

    public static int strokeWidth = 0;
    public static int shadowColor = 0;
    /**
     * Set to true when showInterstitial starts and back to false on each path that runs its
     * callback.
     */
    public static boolean adShowing = false;

    // An interstitial is shown once the counter reaches the threshold; the counter starts above it
    public static int interstitialCounter = 7;
    /**
     * Compared with >=, so with 3 an ad loads on the third counted action after a reset.
     */
    public static int interstitialThreshold = 3;

}
