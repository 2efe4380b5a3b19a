/*
 * Declares storage for events grouped by TransportContext. It covers persisting, loading, deleting
 * or marking events as sent, recording and reading a next-call time per context, checking for
 * pending events and a cleanUp that returns an int. It extends Closeable, so holders should close
 * it when finished.
 */
package transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.Closeable;

public interface EventStore extends Closeable {
    Iterable<TransportContext> getContexts();

    Iterable<PersistedEvent> loadEvents(TransportContext transportContext);

    void recordNextCallTime(TransportContext transportContext, long nextCallTime);

    long getNextCallTime(TransportContext transportContext);

    void deleteEvents(Iterable<PersistedEvent> events);

    void markEventsAsSent(Iterable<PersistedEvent> events);

    int cleanUp();

    boolean hasPendingEvents(TransportContext transportContext);

    PersistedEvent persist(TransportContext transportContext, EventInternal event);
}
