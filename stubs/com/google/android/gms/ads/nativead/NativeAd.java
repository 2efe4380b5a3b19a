/*
 * Stand-in for the ad SDK (com.google.android.gms.ads, which no registry here serves). Ad
 * services are not rebuilt: every load answers as a network with no ad to give would, through
 * its failure callback.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A loaded native ad; the stand-in never loads one. */
public abstract class NativeAd {
    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface MediaContent {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
