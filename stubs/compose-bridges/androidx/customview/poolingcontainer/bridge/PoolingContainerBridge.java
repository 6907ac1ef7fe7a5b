// Hands on to androidx.customview.poolingcontainer.PoolingContainerListenerHolder's no-argument constructor: the class
// is private in its Kotlin file (package-private in bytecode), so it is looked up once by name and built
// reflectively for ComposeUtils.getPoolingContainerHolder, a copy of the library's holder lookup.
package androidx.customview.poolingcontainer.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class PoolingContainerBridge {
    private static final Constructor<?> HOLDER;

    static {
        try {
            HOLDER = Class.forName("androidx.customview.poolingcontainer.PoolingContainerListenerHolder")
                    .getDeclaredConstructor();
            HOLDER.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private PoolingContainerBridge() {
    }

    public static Object newHolder() {
        try {
            return HOLDER.newInstance();
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
