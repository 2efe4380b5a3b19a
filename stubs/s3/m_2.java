/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package s3;

/** The error of a failed load. */
public class m_2 extends a_2 {
    public m_2(int code, String message) {
        super(code, message);
    }

    /** What a network with no ad to give answers. */
    public static m_2 noFill() {
        return new m_2(3, "No fill.");
    }
}
