/*
 * Stand-in for the ad SDK (obfuscated names as the app calls them). Ad services are not rebuilt:
 * every load answers as a network with no ad to give would, through its failure callback.
 */
package s3;

/** An ad error: a code and a message. */
public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}
