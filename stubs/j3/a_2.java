/*
 * Stand-in for two event transport types that the app knows only by these names and that no
 * type of the served transport runtime matches: only the members the transport package needs.
 */
package j3;

/** The dispatcher that delivers scheduled attempts. */
public class a_2 {
}
