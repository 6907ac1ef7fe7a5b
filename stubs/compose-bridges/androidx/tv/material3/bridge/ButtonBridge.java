// Hands on to the tv-material stand-ins androidx.tv.material3.ButtonKt.Button and
// ButtonDefaults.border (plain JVM names, called directly) and ButtonDefaults.colors-oq7We08 (a mangled
// name) and ButtonDefaults.shape$default (synthetic, which javac can't name) (both looked up once by
// reflection), for Java and decompiled-style Kotlin callers that pass an explicit composer and masks.
// Each method takes the R8 shape of its caller (x5.f1_2.a, x5.f_2.b, x5.f_2.a, x5.f_2.d): the slots R8
// dropped go on as null or 0L, the masks unchanged, a dropped $changed as 0.
package androidx.tv.material3.bridge;

import bridge.BridgeFailures;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.tv.material3.Border;
import androidx.tv.material3.ButtonBorder;
import androidx.tv.material3.ButtonColors;
import androidx.tv.material3.ButtonDefaults;
import androidx.tv.material3.ButtonKt;
import androidx.tv.material3.ButtonShape;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ButtonBridge {
    private static Method colorsMethod;
    private static Method shapeMethod;

    private ButtonBridge() {
    }

    /** Button with slots 0, 1, 3, 4, 6, 7, 9, 10 and 12 given; slots 2, 5, 8 and 11 go on as null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Object slot4, ButtonShape shape,
            ButtonColors colors, ButtonBorder border, Object slot10, Function3 content, Composer composer, int changed,
            int changed1, int defaults) {
        ButtonKt.Button(onClick, modifier, null, enabled, slot4, null, shape, colors, null, border,
                (PaddingValues) slot10, null, content, composer, changed, changed1, defaults);
    }

    /** ButtonDefaults.colors with slots 0 to 5 given (slots 6 and 7 go on as 0L) and changed 0. */
    public static ButtonColors colors(long containerColor, long contentColor, long focusedContainerColor,
            long focusedContentColor, long slot4, long slot5, Composer composer, int defaults) {
        try {
            if (colorsMethod == null) {
                colorsMethod = ButtonDefaults.class.getMethod("colors-oq7We08", long.class, long.class, long.class,
                        long.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class);
            }
            return (ButtonColors) colorsMethod.invoke(ButtonDefaults.INSTANCE, containerColor, contentColor,
                    focusedContainerColor, focusedContentColor, slot4, slot5, 0L, 0L, composer, 0, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ButtonDefaults.border with slots 0 and 1 given (slots 2 to 4 go on as null) and changed 0. */
    public static ButtonBorder border(Border border, Border focusedBorder, Composer composer, int defaults) {
        return ButtonDefaults.INSTANCE.border(border, focusedBorder, null, null, null, composer, 0, defaults);
    }

    /** ButtonDefaults.shape with slot 0 given (slots 1 to 4 go on as null); Kotlin: ButtonDefaults.shape(shape). */
    public static ButtonShape shape(Shape shape, int defaults) {
        try {
            if (shapeMethod == null) {
                shapeMethod = ButtonDefaults.class.getMethod("shape$default", ButtonDefaults.class, Shape.class,
                        Shape.class, Shape.class, Shape.class, Shape.class, int.class, Object.class);
            }
            return (ButtonShape) shapeMethod.invoke(null, ButtonDefaults.INSTANCE, shape, null, null, null, null,
                    defaults, null);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
