/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package s3;

/** Listener of a banner or native ad load: loaded, clicked, failed, opened, closed. */
public abstract class c_2 {
    public void m() {
    }

    public void D0() {
    }

    public void g(m_2 loadAdError) {
    }

    public void f() {
    }

    public void p() {
    }
}
