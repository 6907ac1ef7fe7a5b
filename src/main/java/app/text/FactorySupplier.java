package app.text;

import android.util.Base64;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * kind picks what get returns. Kind 0 always throws, and OnceSupplier uses such an instance only
 * as a marker that it never calls.
 */
public final class FactorySupplier implements ValueSupplier {
    public final int kind;
    // Kind 2's source of session ids, shared as media3's playback session manager shares its own.
    private static final Random RANDOM = new Random();

    public FactorySupplier(int i) {
        this.kind = i;
    }

    public final Object get() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException();
            case 1:
                // media3's bitmap loader's default executor: one background thread.
                return com.google.common.util.concurrent.MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            // Every kind other than 0 and 1 takes this branch.
            default:
                // media3's default playback session id: 12 random bytes as URL-safe Base64, unwrapped.
                byte[] id = new byte[12];
                RANDOM.nextBytes(id);
                return Base64.encodeToString(id, Base64.URL_SAFE | Base64.NO_WRAP);
        }
    }
}
