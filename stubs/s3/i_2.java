/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package s3;

import android.content.Context;
import android.view.View;

/** A banner view. */
public class i_2 extends View {
    private c_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    /** Loads a banner: the answer is always that there is no ad. */
    public void b(f_2 request) {
        f_2.answerLater(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.g(m_2.noFill());
                }
            }
        });
    }
}
