/*
 * Stand-in for the event transport library (obfuscated names as the app uses them), which no
 * registry serves under these names: only the members the transport package needs.
 */
package j3;

/** The dispatcher that delivers scheduled attempts. */
public class a_2 {
}
