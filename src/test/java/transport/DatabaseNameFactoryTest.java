/*
 * Checks that the supplier returned by DatabaseNameFactory.create, when given the application
 * context, yields the same name as provideDatabaseName does for that context, and that this name
 * is not empty.
 */
package transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseNameFactoryTest {

    @Test
    public void givesTheEventsDatabaseNameOfTheProvidedContext() {
        Context context = RuntimeEnvironment.getApplication();
        String name = DatabaseNameFactory.create(() -> context).get();
        assertEquals(DatabaseNameFactory.provideDatabaseName(context), name);
        assertFalse(name.isEmpty());
    }
}
