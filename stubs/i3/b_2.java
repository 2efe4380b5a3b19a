/*
 * Stand-in for the event transport library (obfuscated names as the app uses them), which no
 * registry serves under these names: only the members the transport package needs.
 */
package i3;

/** A factory of T. */
public interface b_2<T> {
    T get();
}
