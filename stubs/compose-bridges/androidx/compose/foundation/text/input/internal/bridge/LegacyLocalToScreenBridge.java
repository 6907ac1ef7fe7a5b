// Hands on to compose foundation's private local function localToScreen of AndroidLegacyPlatformTextInputServiceAdapter's
// startInput (static access$startInput$localToScreen(node, float[]), looked up once by name), as the node::localToScreen
// reference the library hands LegacyTextInputMethodRequest, for a copied startInput. Both classes are Kotlin-internal, so
// they are named by string.
package androidx.compose.foundation.text.input.internal.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.ui.graphics.Matrix;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LegacyLocalToScreenBridge {
    private static volatile Method method;

    private LegacyLocalToScreenBridge() {
    }

    public static Function1<Matrix, Unit> localToScreen(Object node) {
        return matrix -> {
            try {
                Method m = method;
                if (m == null) {
                    String pkg = "androidx.compose.foundation.text.input.internal.";
                    m = Class.forName(pkg + "AndroidLegacyPlatformTextInputServiceAdapter").getDeclaredMethod("access$startInput$localToScreen",
                            Class.forName(pkg + "LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode"), float[].class);
                    m.setAccessible(true);
                    method = m;
                }
                m.invoke(null, node, matrix.getValues());
                return Unit.INSTANCE;
            } catch (InvocationTargetException e) {
                throw BridgeFailures.rethrow(e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
