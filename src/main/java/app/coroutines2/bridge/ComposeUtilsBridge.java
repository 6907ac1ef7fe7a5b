// Hands on to app.coroutines2.ComposeUtils."ImdbLogo-cf5BqRc" and "InitialAvatar-jIwJxvA" (project composables whose
// JVM names are mangled for their Color/Dp parameters), looked up once by name and invoked with every argument, the
// composer and the $changed/$default masks unchanged, for the Java restart lambdas (app.ui2.ComposableCallContent,
// app.ui2.StyledTextContent) that replay them.
package app.coroutines2.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class ComposeUtilsBridge {
    private static final Method IMDB_LOGO;
    private static final Method INITIAL_AVATAR;

    static {
        try {
            Class<?> owner = Class.forName("app.coroutines2.ComposeUtils");
            IMDB_LOGO = owner.getMethod("ImdbLogo-cf5BqRc", Modifier.class, TextStyle.class, long.class, Modifier.class,
                    Composer.class, int.class, int.class);
            INITIAL_AVATAR = owner.getMethod("InitialAvatar-jIwJxvA", String.class, String.class, Modifier.class, float.class,
                    String.class, boolean.class, Composer.class, int.class, int.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ComposeUtilsBridge() {
    }

    // The caller passes no $default mask: every parameter is given, so it is 0.
    public static void ImdbLogo(Modifier logoModifier, TextStyle textStyle, long color, Modifier modifier, Composer composer,
            int changed) {
        invoke(IMDB_LOGO, logoModifier, textStyle, color, modifier, composer, changed, 0);
    }

    public static void InitialAvatar(String name, String colorHex, Modifier modifier, float size, String imageUrl,
            boolean crossfade, Composer composer, int changed, int defaults) {
        invoke(INITIAL_AVATAR, name, colorHex, modifier, size, imageUrl, crossfade, composer, changed, defaults);
    }

    private static Object invoke(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
