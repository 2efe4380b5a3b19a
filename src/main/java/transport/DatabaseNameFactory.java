package transport;

import android.content.Context;

import i3.b_2;
import i3.d_2;
import la.a_2;

public final class DatabaseNameFactory implements b_2<String> {
    private final a_2<Context> contextProvider;

    public DatabaseNameFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseNameFactory create(a_2<Context> contextProvider) {
        return new DatabaseNameFactory(contextProvider);
    }

    public static String provideDatabaseName(Context context) {
        // This method is static so it can run without a factory instance.
        return d_2.c(o3.f_2.b(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideDatabaseName(this.contextProvider.get());
    }
}
