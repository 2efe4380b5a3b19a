package processing;

import java.util.concurrent.Semaphore;

/**
 * One lock shared by the whole app, so that only one image job runs at a time.
 */
public class ProcessingLock {
    private static final ProcessingLock instance = new ProcessingLock();
    /**
     * A single permit: a second acquire waits until release. Waiting ignores thread interrupts.
     */
    private final Semaphore semaphore = new Semaphore(1);

    public static ProcessingLock getInstance() {
        return instance;
    }

    public void acquire() {
        semaphore.acquireUninterruptibly();
    }

    public void release() {
        semaphore.release();
    }
}
