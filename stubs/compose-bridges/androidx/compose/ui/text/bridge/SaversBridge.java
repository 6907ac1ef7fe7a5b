// Hands on to ui-text's own private save blocks of its Savers (SaversKt.<saver>$lambda$0, e.g.
// AnnotatedStringSaver$lambda$0: what that saver stores for a value), each looked up once by name; a merged
// first-commit lambda (app.ui.detail.CollectionViewModel, the kinds that copy those blocks) calls them.
package androidx.compose.ui.text.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.saveable.SaverScope;

public final class SaversBridge {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();

    private SaversBridge() {
    }

    public static Object save(String saver, SaverScope scope, Object value) {
        try {
            Method m = METHODS.get(saver);
            if (m == null) {
                Class<?> owner = Class.forName("androidx.compose.ui.text.SaversKt");
                for (Method candidate : owner.getDeclaredMethods()) {
                    if (candidate.getName().equals(saver + "$lambda$0") && candidate.getParameterCount() == 2) {
                        m = candidate;
                        break;
                    }
                }
                if (m == null) throw new IllegalStateException("No save block for " + saver);
                m.setAccessible(true);
                METHODS.put(saver, m);
            }
            return m.invoke(null, scope, value);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
