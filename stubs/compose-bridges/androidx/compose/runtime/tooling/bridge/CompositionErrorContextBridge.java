// Hands on to the private androidx.compose.runtime.tooling.CompositionErrorContextImpl.composer, read by reflection.
package androidx.compose.runtime.tooling.bridge;

import java.lang.reflect.Field;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

public final class CompositionErrorContextBridge {
    private static final Field COMPOSER;

    static {
        try {
            COMPOSER = CompositionErrorContextImpl.class.getDeclaredField("composer");
            COMPOSER.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private CompositionErrorContextBridge() {
    }

    public static ComposerImpl composer(CompositionErrorContextImpl context) {
        try {
            return (ComposerImpl) COMPOSER.get(context);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
