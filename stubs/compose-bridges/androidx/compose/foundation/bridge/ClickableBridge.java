// Hands on to androidx.compose.foundation.ClickableKt.clickable-XHw0xAI$default (a mangled, synthetic name Java cannot
// call), looked up once by its exact JVM name and invoked with the role null and the $default mask unchanged.
package androidx.compose.foundation.bridge;

import bridge.BridgeFailures;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;

public final class ClickableBridge {
    private static Method clickableDefault;

    private ClickableBridge() {
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        try {
            if (clickableDefault == null) {
                clickableDefault = Class.forName("androidx.compose.foundation.ClickableKt").getMethod("clickable-XHw0xAI$default",
                        Modifier.class, boolean.class, String.class, Role.class, Function0.class, int.class, Object.class);
            }
            return (Modifier) clickableDefault.invoke(null, modifier, enabled, onClickLabel, null, onClick, mask, null);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
