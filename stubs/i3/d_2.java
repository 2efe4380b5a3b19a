/*
 * Stand-in for the event transport library (obfuscated names as the app uses them), which no
 * registry serves under these names: only the members the transport package needs.
 */
package i3;

/** Null checks. */
public final class d_2 {
    private d_2() {
    }

    /** The value, or NullPointerException with the message when it is null. */
    public static <T> T c(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
