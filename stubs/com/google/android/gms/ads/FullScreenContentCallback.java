/*
 * Stand-in for the ad SDK (com.google.android.gms.ads, which no registry here serves). Ad
 * services are not rebuilt: every load answers as a network with no ad to give would, through
 * its failure callback.
 */
package com.google.android.gms.ads;

/** Callback of a shown full-screen ad: dismissed (b) or failed to show (c). */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
