/*
 * An activity that applies a saved dark or white theme and offers helpers for Google Mobile Ads:
 * an interstitial behind a counter gate, a fixed-size banner and two native ad layouts, each
 * placed into a RelativeLayout. The interstitial gate reads and writes the static counter,
 * threshold and showing flag in AdConfig. onBackPressed also advances that counter, so the state
 * is shared by every instance in the process. Each loader clears its container first and attaches
 * a view only from its load callback, so a container stays empty until an ad arrives. The native
 * loaders fill their inflated layouts through the matching populate method before attaching them.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import callbacks.ActionCallback;

import app.resources.ThemePrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdActivity extends AppCompatActivity {


    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemePrefs themePrefs = new ThemePrefs(this);
        // A theme mode of 1 picks the dark theme, and any other value picks the white one. The
        // theme has to be set before views are inflated for those views to use it.
        if (themePrefs.getThemeMode() == 1) {
            setTheme(R.style.Theme_dark);
        } else {
            setTheme(R.style.Theme_white);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Counts one action, then either runs the callback at once or loads and shows an interstitial
     * first. callback.onAction runs when the ad is closed, fails to load, fails to show, or is
     * skipped, so callers put their next step there. Worked: the counter starts at 7, so the first
     * call makes it 8 and loads an ad. Dismissal resets it to 0, the next two calls (1, 2) go
     * straight to the callback, and the third reaches 3 and loads again.
     */
    public void showInterstitial(final AppCompatActivity activity, final ActionCallback callback) {
        AdConfig.interstitialCounter++;
        AdConfig.adShowing = true;
        // The dialog is shown only on the loading path and is dismissed in both load callbacks.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");

        AdRequest adRequest = new AdRequest.Builder().build();
        // An interstitial is only loaded once enough actions have been counted
        if (AdConfig.interstitialCounter >= AdConfig.interstitialThreshold) {
            progressDialog.show();
            InterstitialAd.load(this, AdConfig.interstitialAdUnitId,
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError e) {
                            // A load failure keeps the counter as it is, so the next call tries to
                            // load again.
                            AdConfig.adShowing = false;
                            progressDialog.dismiss();
                            callback.onAction();
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd e) {
                            progressDialog.dismiss();
                            e.show(activity);
                            e.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    progressDialog.dismiss();
                                    AdConfig.adShowing = false;
                                    // The counter is reset only after a shown ad is closed, which
                                    // starts a new count toward the threshold.
                                    AdConfig.interstitialCounter = 0;
                                    callback.onAction();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // As with a load failure, the counter is kept, so the next
                                    // call retries.
                                    AdConfig.adShowing = false;
                                    callback.onAction();
                                }
                            });
                        }
                    });
        } else {
            // Below the threshold no dialog or request is made, and the flow continues
            // immediately.
            AdConfig.adShowing = false;
            callback.onAction();
        }
    }



    /**
     * Loads a standard fixed-size AdSize.BANNER ad for bannerAdUnitId into the given container.
     * Clicks, failures, opens and closes are ignored.
     */
    public void loadGoogleBanner(Activity activity, RelativeLayout adContainerView) {
        Log.e("uv_ads","loadGoogleBanner: ");
        // Clearing here removes any previous ad, so nothing stale is visible while the new request
        // loads.
        adContainerView.removeAllViews();
        AdView adView = new AdView(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is attached only here, so the container stays empty until an ad
                // arrives and stays empty if loading fails. A refresh calls this again for the
                // same view, so the container is cleared before it is attached.
                adContainerView.removeAllViews();
                adContainerView.addView(adView);

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }



    /**
     * Requests one native ad for nativeAdUnitId. On success the google_native layout is inflated,
     * filled by populateNativeAdView and put into the container. A failure is only logged, so the
     * container stays empty after the clear above.
     */
    public void loadNativeAd(
            final Activity activity, final RelativeLayout adContainerView) {
        adContainerView.removeAllViews();
        NativeAd.OnNativeAdLoadedListener adLoadingListener =
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        // With a null parent, the root layout attributes of the inflated layout
                        // are not applied, so addView gives it the container's default layout
                        // params.
                        View adView = getLayoutInflater().inflate(R.layout.google_native, null);
                        NativeAdView nativeAdView = adView.findViewById(R.id.google_native);
                        populateNativeAdView(nativeAd, nativeAdView);
                        // Cleared again because this callback runs later. If this method was
                        // called twice, only the most recently arrived ad stays in the container.
                        adContainerView.removeAllViews();
                        adContainerView.addView(adView);
                    }
                };
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, AdConfig.nativeAdUnitId);
        adLoaderBuilder.forNativeAd(adLoadingListener).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("uvssss", "onAdFailedToLoad: " + loadAdError);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Same flow as loadNativeAd but uses nativeBannerAdUnitId, the google_native_banner layout and
     * populateNativeBannerAdView. Here a load failure also clears the container.
     */
    public void loadNativeBannerAd(
            final Activity activity, final RelativeLayout adContainerView) {
        adContainerView.removeAllViews();
        NativeAd.OnNativeAdLoadedListener adLoadingListener =
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        View adView = getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        NativeAdView nativeAdView = adView.findViewById(R.id.google_native_banner);
                        populateNativeBannerAdView(nativeAd, nativeAdView);
                        adContainerView.removeAllViews();
                        adContainerView.addView(adView);
                    }
                };
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, AdConfig.nativeBannerAdUnitId);
        adLoaderBuilder.forNativeAd(adLoadingListener).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adContainerView.removeAllViews();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Replace the clicked ad with a freshly loaded one
                adContainerView.removeAllViews();
                // Each click starts one new request with its own loader and listeners, so the
                // replacement arrives asynchronously through onNativeAdLoaded.
                loadNativeBannerAd(activity, adContainerView);
            }
        });
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }



    /**
     * Registers each asset view of the google_native layout with the NativeAdView, writes the ad's
     * text and icon into them and attaches the ad last. The casts require the headline, body,
     * price and store views to be TextViews, the call to action to be a Button and the icon to be
     * an ImageView, or a ClassCastException is thrown.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() == null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        // CENTER_CROP fills the whole media view and crops whatever does not fit its aspect ratio.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());


        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE, which frees its space. A missing price or store uses INVISIBLE
        // below, which keeps their space so the layout does not shift.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The ad is attached only after every asset view is registered and filled, so it is bound
        // to the finished view.
        adView.setNativeAd(nativeAd);

    }



    /**
     * Smaller variant for the google_native_banner layout. Only the headline, body and call to
     * action are registered, using the appinstall_ IDs for the last two, and there is no icon,
     * price or store handling.
     */
    public void populateNativeBannerAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);


        if (adView.getMediaView() == null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Each back press also counts toward the threshold, so navigating back can make the next
        // showInterstitial call load an ad.
        AdConfig.interstitialCounter++;
    }


}
