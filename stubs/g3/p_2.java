/*
 * Stand-in for the event transport library (obfuscated names as the app uses them), which no
 * registry serves under these names: only the members the transport package needs.
 */
package g3;

/** The context (backend and priority) events are sent under. */
public class p_2 {
}
