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

import s3.a_2;
import s3.c_2;
import s3.e_2;
import s3.f_2;
import s3.g_2;
import s3.i_2;
import s3.l_2;
import s3.m_2;

/**
 * Base activity for screens that show ads. The theme is chosen here, so subclasses must inflate
 * their layouts only after super.onCreate.
 */
public class AdActivity extends AppCompatActivity {


    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemePrefs themePrefs = new ThemePrefs(this);
        // Theme mode 1 selects the dark theme. Any other value, including an unset default, falls
        // back to the white theme.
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
     * The callback runs on every path: below the threshold, on a load failure, when the ad is
     * dismissed and when it fails to show. Callers can put their next step there. The counter is
     * raised first, so this call counts toward the threshold.
     */
    public void showInterstitial(final AppCompatActivity activity, final ActionCallback callback) {
        AdConfig.interstitialCounter++;
        AdConfig.adShowing = true;
        // The dialog is tied to this activity, not the activity argument. It is shown only when a
        // load actually starts.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");

        f_2 adRequest = new f_2.a_2().c();
        // An interstitial is only loaded once enough actions have been counted
        if (AdConfig.interstitialCounter >= AdConfig.interstitialThreshold) {
            progressDialog.show();
            d4.a_2.b(this, AdConfig.interstitialAdUnitId,
                    adRequest, new d4.b_2() {
                        @Override
                        public void a(m_2 e) {
                            // The counter is not reset after a failed load, so the next call tries
                            // to load again.
                            AdConfig.adShowing = false;
                            progressDialog.dismiss();
                            callback.onAction();
                        }

                        @Override
                        public void b(d4.a_2 e) {
                            // The dialog is dismissed before showing so it does not stay above the
                            // ad.
                            progressDialog.dismiss();
                            e.e(activity);
                            e.c(new l_2() {
                                @Override
                                public void b() {
                                    super.b();
                                    progressDialog.dismiss();
                                    AdConfig.adShowing = false;
                                    // The counter resets only after the ad is dismissed, so the
                                    // full threshold must be reached again before the next
                                    // interstitial.
                                    AdConfig.interstitialCounter = 0;
                                    callback.onAction();
                                }

                                @Override
                                public void c(a_2 adError) {
                                    // The counter is not reset when the ad fails to show, so the
                                    // next call retries.
                                    super.c(adError);
                                    AdConfig.adShowing = false;
                                    callback.onAction();
                                }
                            });
                        }
                    });
        } else {
            // Below the threshold the caller continues at once, without a dialog or a load.
            AdConfig.adShowing = false;
            callback.onAction();
        }
    }



    public void loadGoogleBanner(Activity activity, RelativeLayout adContainerView) {
        Log.e("uv_ads","loadGoogleBanner: ");
        // The container is cleared first so repeated calls do not stack banners.
        adContainerView.removeAllViews();
        i_2 adView = new i_2(activity);
        f_2 adRequest = new f_2.a_2().c();
        adView.setAdSize(g_2.i);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        adView.b(adRequest);
        adView.setAdListener(new c_2() {
            @Override
            public void m() {
                // The banner is attached only here, so the container stays empty until an ad
                // arrives and stays empty if loading fails. A refresh calls this again for the
                // same view, so the container is cleared before it is attached.
                adContainerView.removeAllViews();
                adContainerView.addView(adView);

            }

            @Override
            public void D0() {
            }

            @Override
            public void g(m_2 loadAdError) {
            }

            @Override
            public void f() {
            }

            @Override
            public void p() {
            }
        });
    }



    public void loadNativeAd(
            final Activity activity, final RelativeLayout adContainerView) {
        adContainerView.removeAllViews();
        NativeAd.OnNativeAdLoadedListener adLoadingListener =
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        // The layout is inflated without a parent and is attached to the container
                        // below.
                        View adView = getLayoutInflater().inflate(R.layout.google_native, null);
                        NativeAdView nativeAdView = adView.findViewById(R.id.google_native);
                        populateNativeAdView(nativeAd, nativeAdView);
                        // The container is cleared again in case a view was added while this load
                        // was in flight.
                        adContainerView.removeAllViews();
                        adContainerView.addView(adView);
                    }
                };
        e_2.a_2 adLoaderBuilder = new e_2.a_2(activity, AdConfig.nativeAdUnitId);
        adLoaderBuilder.c(adLoadingListener).e(new c_2() {
            @Override
            public void g(m_2 loadAdError) {
                super.g(loadAdError);
                Log.e("uvssss", "onAdFailedToLoad: " + loadAdError);
            }

            @Override
            public void D0() {
                super.D0();
            }
        });
        e_2 adLoader = adLoaderBuilder.a();
        adLoader.a(new f_2.a_2().c());
    }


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
        e_2.a_2 adLoaderBuilder = new e_2.a_2(activity, AdConfig.nativeBannerAdUnitId);
        adLoaderBuilder.c(adLoadingListener).e(new c_2() {
            @Override
            public void g(m_2 loadAdError) {
                super.g(loadAdError);
                adContainerView.removeAllViews();
            }

            @Override
            public void D0() {
                super.D0();
                // Replace the clicked ad with a freshly loaded one
                adContainerView.removeAllViews();
                loadNativeBannerAd(activity, adContainerView);
            }
        });
        e_2 adLoader = adLoaderBuilder.a();
        adLoader.a(new f_2.a_2().c());
    }



    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() == null) {
            mediaView.setMediaContent(nativeAd.e());
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());

        ((TextView) adView.getBodyView()).setText(nativeAd.a());


        ((Button) adView.getCallToActionView()).setText(nativeAd.b());

        // A missing icon uses GONE and frees its space. A missing price or store uses INVISIBLE,
        // so the layout keeps its shape.
        if (nativeAd.d() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.d().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        // The native ad is attached last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

    }



    public void populateNativeBannerAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);


        if (adView.getMediaView() == null) {
            mediaView.setMediaContent(nativeAd.e());
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // The banner layout uses its own ids for body and call to action. It has no icon, price or
        // store views.
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());


        ((TextView) adView.getBodyView()).setText(nativeAd.a());

        ((Button) adView.getCallToActionView()).setText(nativeAd.b());

        adView.setNativeAd(nativeAd);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back presses also count toward the interstitial threshold.
        AdConfig.interstitialCounter++;
    }


}
