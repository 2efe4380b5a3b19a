/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package d4;

import s3.m_2;

/** Callback of an interstitial load: failed (a) or loaded (b). */
public abstract class b_2 {
    public void a(m_2 loadAdError) {
    }

    public void b(a_2 interstitialAd) {
    }
}
