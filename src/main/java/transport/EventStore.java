package transport;

import g3.i_2;
import g3.p_2;

import java.io.Closeable;

import transport.k_2;

/**
 * This is Closeable, so holders must close it to release the underlying storage.
 */
public interface EventStore extends Closeable {
    Iterable<p_2> getContexts();

    Iterable<k_2> loadEvents(p_2 transportContext);

    /**
     * The next call time is stored per transport context and read back by getNextCallTime.
     */
    void recordNextCallTime(p_2 transportContext, long nextCallTime);

    long getNextCallTime(p_2 transportContext);

    void deleteEvents(Iterable<k_2> events);

    void markEventsAsSent(Iterable<k_2> events);

    int cleanUp();

    boolean hasPendingEvents(p_2 transportContext);

    k_2 persist(p_2 transportContext, i_2 event);
}
