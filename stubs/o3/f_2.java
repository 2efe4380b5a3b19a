/*
 * Stand-in for the event transport library (obfuscated names as the app uses them), which no
 * registry serves under these names: only the members the transport package needs.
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
