/*
 * Stand-in for the event transport library (obfuscated names as the app uses them), which no
 * registry serves under these names: only the members the transport package needs.
 */
package transport;

/** A persisted event. */
public class k_2 {
}
