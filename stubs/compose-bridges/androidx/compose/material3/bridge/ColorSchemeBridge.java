// Hands on to androidx.compose.material3.ColorSchemeKt.contentColorFor-ek8zF_U(long, Composer, int)
// (material3 1.4.0; a mangled JVM name, looked up once by reflection) for Java and decompiled-style
// Kotlin callers that pass an explicit composer (x5.a0_2.a, whose $changed R8 dropped: it goes on as 0).
package androidx.compose.material3.bridge;

import bridge.BridgeFailures;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ColorSchemeBridge {
    private static Method contentColorForMethod;

    private ColorSchemeBridge() {
    }

    public static long contentColorFor(long backgroundColor, Composer composer) {
        try {
            if (contentColorForMethod == null) {
                contentColorForMethod = ColorSchemeKt.class.getMethod("contentColorFor-ek8zF_U", long.class,
                        Composer.class, int.class);
            }
            return (Long) contentColorForMethod.invoke(null, backgroundColor, composer, 0);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
