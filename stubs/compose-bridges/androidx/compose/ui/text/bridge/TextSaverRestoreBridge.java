// Hands on to compose ui-text's private saver restore lambdas in Savers_androidKt (PlatformParagraphStyleSaver,
// emojiSupportMatchSaver, LineBreakSaver, TextMotionSaver, TextMotionLinearitySaver: each rebuilds its value from
// what the saver stored), looked up once by name; a merged first-commit lambda (app.player.LambdaDispatcher
// kinds 18-22) calls them. The values' constructors are private, so the library's own lambdas build them.
package androidx.compose.ui.text.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class TextSaverRestoreBridge {
    private static final ConcurrentHashMap<String, Method> methods = new ConcurrentHashMap<>();

    private TextSaverRestoreBridge() {
    }

    public static Object platformParagraphStyle(Object saved) {
        return restore("PlatformParagraphStyleSaver$lambda$1", saved);
    }

    public static Object emojiSupportMatch(Object saved) {
        return restore("emojiSupportMatchSaver$lambda$1", saved);
    }

    public static Object lineBreak(Object saved) {
        return restore("LineBreakSaver$lambda$1", saved);
    }

    public static Object textMotion(Object saved) {
        return restore("TextMotionSaver$lambda$1", saved);
    }

    public static Object textMotionLinearity(Object saved) {
        return restore("TextMotionLinearitySaver$lambda$1", saved);
    }

    private static Object restore(String name, Object saved) {
        try {
            Method m = methods.get(name);
            if (m == null) {
                m = Class.forName("androidx.compose.ui.text.Savers_androidKt").getDeclaredMethod(name, Object.class);
                m.setAccessible(true);
                methods.put(name, m);
            }
            return m.invoke(null, saved);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
