// Hands on to androidx.compose.foundation.layout.SizeKt.widthIn-VpY3zN4$default (a mangled name Java cannot call),
// looked up once by its exact JVM name and invoked with the dp values as floats and the $default mask unchanged.
package androidx.compose.foundation.layout.bridge;

import bridge.BridgeFailures;

import androidx.compose.ui.Modifier;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class WidthInBridge {
    private static Method widthInDefault;

    private WidthInBridge() {
    }

    public static Modifier widthIn(Modifier modifier, float min, float max, int mask) {
        try {
            if (widthInDefault == null) {
                widthInDefault = Class.forName("androidx.compose.foundation.layout.SizeKt").getMethod("widthIn-VpY3zN4$default",
                        Modifier.class, float.class, float.class, int.class, Object.class);
            }
            return (Modifier) widthInDefault.invoke(null, modifier, min, max, mask, null);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
