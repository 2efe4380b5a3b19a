/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package s3;

import android.os.Handler;
import android.os.Looper;

/** An ad request; its builder is a_2. */
public class f_2 {

    /** Answers a load later on the main thread, as a network reply would arrive. */
    public static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
