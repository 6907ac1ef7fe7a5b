// Hands on to foundation's private CursorAnimationState.setCursorAlpha (static access$setCursorAlpha, looked up once
// by name) for the copied cursor blink loop (app.coroutines.SuspendTask kind 28).
package androidx.compose.foundation.text.input.internal.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CursorAnimationStateBridge {
    private static final String STATE = "androidx.compose.foundation.text.input.internal.CursorAnimationState";
    private static Method setCursorAlpha;

    private CursorAnimationStateBridge() {
    }

    public static void setCursorAlpha(Object state, float alpha) {
        try {
            if (setCursorAlpha == null) {
                setCursorAlpha = Class.forName(STATE).getMethod("access$setCursorAlpha", Class.forName(STATE), float.class);
            }
            setCursorAlpha.invoke(null, state, alpha);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
