/*
 * Stand-in for the ad SDK (com.google.android.gms.ads, which no registry here serves). Ad
 * services are not rebuilt: every load answers as a network with no ad to give would, through
 * its failure callback.
 */
package com.google.android.gms.ads;

/** Listener of a banner or native ad load: loaded, clicked, failed, opened, closed. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
