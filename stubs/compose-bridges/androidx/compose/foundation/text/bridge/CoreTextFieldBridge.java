// Hands on to compose foundation's private CoreTextFieldKt.endInputSession(LegacyTextFieldState) (looked up once by name
// and invoked with its argument unchanged) for a copied CoreTextField input-session coroutine that ends the session however
// its collection stops.
package androidx.compose.foundation.text.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.foundation.text.LegacyTextFieldState;

public final class CoreTextFieldBridge {
    private static volatile Method endInputSession;

    private CoreTextFieldBridge() {
    }

    public static void endInputSession(LegacyTextFieldState state) {
        try {
            Method m = endInputSession;
            if (m == null) {
                m = Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").getDeclaredMethod("endInputSession", LegacyTextFieldState.class);
                m.setAccessible(true);
                endInputSession = m;
            }
            m.invoke(null, state);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
