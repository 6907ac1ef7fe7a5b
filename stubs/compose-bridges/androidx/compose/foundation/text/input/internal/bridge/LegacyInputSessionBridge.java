// Hands on to compose foundation's private AndroidLegacyPlatformTextInputServiceAdapter members for a copied startInput
// session body: the stylus handwriting trigger (access$getStylusHandwritingTrigger) and the currentRequest setter
// (access$setCurrentRequest$p), each looked up once by name and used with values unchanged. The classes are
// Kotlin-internal, so they are named by string.
package androidx.compose.foundation.text.input.internal.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LegacyInputSessionBridge {
    private static final String PKG = "androidx.compose.foundation.text.input.internal.";
    private static volatile Method trigger;
    private static volatile Method setCurrentRequest;

    private LegacyInputSessionBridge() {
    }

    public static MutableSharedFlow stylusHandwritingTrigger(Object adapter) {
        try {
            Method m = trigger;
            if (m == null) {
                Class<?> owner = Class.forName(PKG + "AndroidLegacyPlatformTextInputServiceAdapter");
                m = owner.getDeclaredMethod("access$getStylusHandwritingTrigger", owner);
                m.setAccessible(true);
                trigger = m;
            }
            return (MutableSharedFlow) m.invoke(null, adapter);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setCurrentRequest(Object adapter, Object request) {
        try {
            Method m = setCurrentRequest;
            if (m == null) {
                Class<?> owner = Class.forName(PKG + "AndroidLegacyPlatformTextInputServiceAdapter");
                m = owner.getDeclaredMethod("access$setCurrentRequest$p", owner, Class.forName(PKG + "LegacyTextInputMethodRequest"));
                m.setAccessible(true);
                setCurrentRequest = m;
            }
            m.invoke(null, adapter, request);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
