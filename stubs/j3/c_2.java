/*
 * Stand-in for two event transport types that the app knows only by these names and that no
 * type of the served transport runtime matches: only the members the transport package needs.
 */
package j3;

/** Upload scheduling. */
public class c_2 {
    /** One delivery attempt. */
    public static class b_2 {
    }
}
