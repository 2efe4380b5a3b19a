/*
 * Stand-in for the event transport library (obfuscated names as the app uses them), which no
 * registry serves under these names: only the members the transport package needs.
 */
package j3;

/** Upload scheduling. */
public class c_2 {
    /** One delivery attempt. */
    public static class b_2 {
    }
}
