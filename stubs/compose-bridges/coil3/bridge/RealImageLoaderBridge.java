// Hands on to coil3.RealImageLoader.getOptions().getMemoryCacheLazy() (RealImageLoader is Kotlin-internal, public in
// bytecode) for callers outside the library.
package coil3.bridge;

import coil3.RealImageLoader;
import kotlin.Lazy;

public final class RealImageLoaderBridge {
    private RealImageLoaderBridge() {
    }

    public static Lazy memoryCacheLazy(Object loader) {
        return ((RealImageLoader) loader).getOptions().getMemoryCacheLazy();
    }
}
