// Hands on to compose foundation's private lambda AndroidLegacyPlatformTextInputServiceAdapter.startInput$lambda$0
// (fills a LegacyTextInputMethodRequest from the text field value, the IME options, the two callbacks and the
// adapter's input node), looked up once by name; a merged first-commit lambda (app.ui.detail.MultiLambda kind 18)
// calls it. Both classes are Kotlin-internal, so they are named by string.
package androidx.compose.foundation.text.input.internal.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;

public final class LegacyStartInputBridge {
    private static volatile Method method;

    private LegacyStartInputBridge() {
    }

    public static Object apply(TextFieldValue value, Object adapter, ImeOptions imeOptions, Function1<?, ?> onEditCommand,
            Function1<?, ?> onImeActionPerformed, Object request) {
        try {
            Method m = method;
            if (m == null) {
                String pkg = "androidx.compose.foundation.text.input.internal.";
                Class<?> owner = Class.forName(pkg + "AndroidLegacyPlatformTextInputServiceAdapter");
                m = owner.getDeclaredMethod("startInput$lambda$0", TextFieldValue.class, owner, ImeOptions.class,
                        Function1.class, Function1.class, Class.forName(pkg + "LegacyTextInputMethodRequest"));
                m.setAccessible(true);
                method = m;
            }
            return m.invoke(null, value, adapter, imeOptions, onEditCommand, onImeActionPerformed, request);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
