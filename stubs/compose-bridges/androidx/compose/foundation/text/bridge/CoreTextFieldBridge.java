// Hands on to compose foundation's private CoreTextFieldKt.endInputSession(LegacyTextFieldState) and
// startInputSession(TextInputService, LegacyTextFieldState, TextFieldValue, ImeOptions, OffsetMapping) (each looked up once
// by name and invoked with its arguments unchanged) for a copied CoreTextField input-session coroutine that starts the
// session while the field is writable and focused, and ends it however its collection stops.
package androidx.compose.foundation.text.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;

public final class CoreTextFieldBridge {
    private static volatile Method endInputSession;
    private static volatile Method startInputSession;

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

    public static void startInputSession(TextInputService service, LegacyTextFieldState state, TextFieldValue value, ImeOptions imeOptions, OffsetMapping offsetMapping) {
        try {
            Method m = startInputSession;
            if (m == null) {
                m = Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").getDeclaredMethod("startInputSession", TextInputService.class,
                        LegacyTextFieldState.class, TextFieldValue.class, ImeOptions.class, OffsetMapping.class);
                m.setAccessible(true);
                startInputSession = m;
            }
            m.invoke(null, service, state, value, imeOptions, offsetMapping);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
