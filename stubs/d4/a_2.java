/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package d4;

import android.app.Activity;
import android.content.Context;

import s3.f_2;
import s3.l_2;
import s3.m_2;

/** An interstitial ad. */
public abstract class a_2 {

    /** Loads an interstitial: the answer is always that there is no ad. */
    public static void b(Context context, String adUnitId, f_2 request, final b_2 callback) {
        f_2.answerLater(new Runnable() {
            @Override
            public void run() {
                callback.a(m_2.noFill());
            }
        });
    }

    public abstract void e(Activity activity);

    public abstract void c(l_2 callback);
}
