/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package s3;

/** Callback of a shown full-screen ad: dismissed (b) or failed to show (c). */
public class l_2 {
    public void b() {
    }

    public void c(a_2 adError) {
    }
}
