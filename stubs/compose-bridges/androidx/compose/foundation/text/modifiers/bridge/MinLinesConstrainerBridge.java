// Hands on to androidx.compose.foundation.text.modifiers.MinLinesConstrainer (Kotlin-internal, public in bytecode):
// its constructor, its four input getters and the companion's shared last value (access$getLast$cp /
// access$setLast$cp, synthetic, so looked up once by name and invoked reflectively), for
// ComposeUtils.resolveMinLinesConstrainer, a copy of the companion's from().
package androidx.compose.foundation.text.modifiers.bridge;

import bridge.BridgeFailures;

import androidx.compose.foundation.text.modifiers.MinLinesConstrainer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MinLinesConstrainerBridge {
    private static final Method GET_LAST;
    private static final Method SET_LAST;

    static {
        try {
            GET_LAST = MinLinesConstrainer.class.getDeclaredMethod("access$getLast$cp");
            SET_LAST = MinLinesConstrainer.class.getDeclaredMethod("access$setLast$cp", MinLinesConstrainer.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private MinLinesConstrainerBridge() {
    }

    public static Object create(LayoutDirection layoutDirection, TextStyle style, Density density,
                                FontFamily.Resolver fontFamilyResolver) {
        return new MinLinesConstrainer(layoutDirection, style, density, fontFamilyResolver);
    }

    public static LayoutDirection layoutDirection(Object constrainer) {
        return ((MinLinesConstrainer) constrainer).getLayoutDirection();
    }

    public static TextStyle inputTextStyle(Object constrainer) {
        return ((MinLinesConstrainer) constrainer).getInputTextStyle();
    }

    public static Density density(Object constrainer) {
        return ((MinLinesConstrainer) constrainer).getDensity();
    }

    public static FontFamily.Resolver fontFamilyResolver(Object constrainer) {
        return ((MinLinesConstrainer) constrainer).getFontFamilyResolver();
    }

    public static Object getLast() {
        return invoke(GET_LAST);
    }

    public static void setLast(Object constrainer) {
        invoke(SET_LAST, (MinLinesConstrainer) constrainer);
    }

    private static Object invoke(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
