// Hands on to coil3.compose.SingletonAsyncImageKt."AsyncImage-x1rPTaM" (placeholder/error/fallback painters and
// onLoading/onSuccess/onError callbacks) and "AsyncImage-10Xjiaw" (transform/onState form), JVM names mangled for their
// FilterQuality parameter, looked up once by name and invoked with every argument, the composer and the
// $changed/$default masks unchanged, for callers that hold an explicit composer.
package coil3.compose.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

public final class AsyncImageBridge {
    private static final Method ASYNC_IMAGE_PAINTERS;
    private static final Method ASYNC_IMAGE_TRANSFORM;

    static {
        // Both mangled names are resolved when the class loads, so a library lacking either method
        // fails the first use of any bridge method with ExceptionInInitializerError rather than a
        // NoSuchMethodError at the call.
        try {
            Class<?> owner = Class.forName("coil3.compose.SingletonAsyncImageKt");
            ASYNC_IMAGE_PAINTERS = owner.getMethod("AsyncImage-x1rPTaM", Object.class, String.class, Modifier.class, Painter.class,
                    Painter.class, Painter.class, Function1.class, Function1.class, Function1.class, Alignment.class,
                    ContentScale.class, float.class, ColorFilter.class, int.class, boolean.class, Composer.class, int.class,
                    int.class, int.class);
            ASYNC_IMAGE_TRANSFORM = owner.getMethod("AsyncImage-10Xjiaw", Object.class, String.class, Modifier.class, Function1.class,
                    Function1.class, Alignment.class, ContentScale.class, float.class, ColorFilter.class, int.class, boolean.class,
                    Composer.class, int.class, int.class, int.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private AsyncImageBridge() {
    }

    public static void AsyncImage(Object model, String contentDescription, Modifier modifier, Painter placeholder, Painter error,
            Painter fallback, Function1 onLoading, Function1 onSuccess, Function1 onError, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds,
            Composer composer, int changed, int changed1, int defaults) {
        invoke(ASYNC_IMAGE_PAINTERS, model, contentDescription, modifier, placeholder, error, fallback, onLoading, onSuccess, onError,
                alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, composer, changed, changed1, defaults);
    }

    public static void AsyncImage(Object model, String contentDescription, Modifier modifier, Function1 transform, Function1 onState,
            Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality,
            boolean clipToBounds, Composer composer, int changed, int changed1, int defaults) {
        invoke(ASYNC_IMAGE_TRANSFORM, model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha,
                colorFilter, filterQuality, clipToBounds, composer, changed, changed1, defaults);
    }

    /**
     * A failure inside AsyncImage reaches the caller unchanged when it is a RuntimeException or
     * Error; a checked cause or an access failure comes out as IllegalStateException.
     */
    private static Object invoke(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
