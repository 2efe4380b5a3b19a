/*
 * Declares delayed scheduling with an API key, flushing and a dispatcher getter.
 */
package transport;

import j3.a_2;
import j3.c_2;

public interface EventScheduler {

    void schedule(long delay, c_2.b_2 attempt, String targetApiKey);


    void flush();


    a_2 getDispatcher();
}
