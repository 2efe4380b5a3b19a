/*
 * A Dagger-style factory that yields a String by passing a Context from its provider to o3.f_2.b
 * and refusing a null result.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseNameFactory implements Factory<String> {
    private final Provider<Context> contextProvider;

    public DatabaseNameFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseNameFactory create(Provider<Context> contextProvider) {
        return new DatabaseNameFactory(contextProvider);
    }

    public static String provideDatabaseName(Context context) {
        // checkNotNull throws a NullPointerException with this message if the value is null.
        return Preconditions.checkNotNull(o3.f_2.b(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // Nothing is cached, so each get fetches a Context and recomputes the value.
        return provideDatabaseName(this.contextProvider.get());
    }
}
