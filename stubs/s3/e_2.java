/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package s3;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad loader, built by a_2. */
public class e_2 {
    private final c_2 adListener;

    e_2(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads a native ad: the answer is always that there is no ad. */
    public void a(f_2 request) {
        f_2.answerLater(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.g(m_2.noFill());
                }
            }
        });
    }

    public static class a_2 {
        private c_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 c(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public a_2 e(c_2 listener) {
            this.adListener = listener;
            return this;
        }

        public e_2 a() {
            return new e_2(adListener);
        }
    }
}
