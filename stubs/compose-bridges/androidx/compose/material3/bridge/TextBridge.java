// Hands on to androidx.compose.material3.TextKt."Text--4IGK_g" (material3 1.4.0; the JVM name is mangled for its
// Color/TextUnit parameters), looked up once by that name and invoked with every argument, the composer and the
// $changed/$default masks unchanged. Callers pass the shape R8 left (x5.g2_2.b): fontStyle and textDecoration were
// dropped because no caller sets them, so they go on as null with their default bits (4 and 8) set in the mask.
// textAlign hands on to TextAlign."box-impl"(int) for Java callers that build a TextAlign from its int value.
package androidx.compose.material3.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

public final class TextBridge {
    private static final Method TEXT;
    private static final Method TEXT_ALIGN_BOX;

    static {
        try {
            TEXT = Class.forName("androidx.compose.material3.TextKt").getMethod("Text--4IGK_g", String.class, Modifier.class, long.class, long.class,
                    FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class, int.class,
                    boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);
            TEXT_ALIGN_BOX = TextAlign.class.getMethod("box-impl", int.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TextBridge() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        invoke(TEXT, text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, null, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public static TextAlign textAlign(int value) {
        return (TextAlign) invoke(TEXT_ALIGN_BOX, value);
    }

    static Object invoke(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
