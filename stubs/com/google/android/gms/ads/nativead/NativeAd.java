/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A loaded native ad; the stand-in never loads one. */
public abstract class NativeAd {
    /** Body. */
    public abstract String a();

    /** Call to action. */
    public abstract String b();

    /** Headline. */
    public abstract String c();

    public abstract Image d();

    public abstract MediaContent e();

    /** Price. */
    public abstract String f();

    /** Store. */
    public abstract String h();

    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface MediaContent {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
