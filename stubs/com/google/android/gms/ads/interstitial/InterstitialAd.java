/*
 * Stand-in for the ad SDK (com.google.android.gms.ads, which no registry here serves). Ad
 * services are not rebuilt: every load answers as a network with no ad to give would, through
 * its failure callback.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** An interstitial ad. */
public abstract class InterstitialAd {

    /** Loads an interstitial: the answer is always that there is no ad. */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        // Always answers no fill, where the SDK requests an ad.
        AdRequest.answerLater(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
