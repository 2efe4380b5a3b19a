/*
 * Stand-in for the event transport library's members that its served runtime does not make
 * public (names as the app uses them): only the members the transport package needs.
 */
package o3;

import android.content.Context;

/** Names of the event store. */
public final class f_2 {
    private f_2() {
    }

    /** The events database name for that context. */
    public static String b(Context context) {
        return context.getPackageName() + ".events.db";
    }
}
