package app.text;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

/**
 * kind picks what get returns. Kind 0 always throws, and OnceSupplier uses such an instance only
 * as a marker that it never calls.
 */
public final class FactorySupplier implements ValueSupplier {
    public final int kind;

    public FactorySupplier(int i) {
        this.kind = i;
    }

    public final Object get() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException();
            case 1:
                return DataSourceBitmapLoader.b();
            // Every kind other than 0 and 1 takes this branch.
            default:
                return DefaultPlaybackSessionManager.a();
        }
    }
}
