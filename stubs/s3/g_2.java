/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package s3;

/** A banner size. */
public class g_2 {
    /** The standard 320x50 banner. */
    public static final g_2 i = new g_2(320, 50);

    private final int width;
    private final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
