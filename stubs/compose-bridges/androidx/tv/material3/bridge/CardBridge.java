// Hands on to the tv-material stand-ins androidx.tv.material3.CardKt.Card and CardDefaults.border
// (plain JVM names, called directly), CardDefaults.colors-5tl4gsc (a mangled name) and
// CardDefaults.shape$default and scale$default (synthetic, which javac can't name) (these three looked
// up once by reflection), for Java and decompiled-style Kotlin callers that pass an explicit composer
// and masks. Each method takes the R8 shape of its caller (x5.f1_2.c, x5.m_2.b, x5.m_2.a, x5.m_2.e,
// x5.m_2.d): the slots R8 dropped go on as null, 0f or 0L, the masks unchanged, a dropped $changed as 0.
package androidx.tv.material3.bridge;

import bridge.BridgeFailures;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.tv.material3.Border;
import androidx.tv.material3.CardBorder;
import androidx.tv.material3.CardColors;
import androidx.tv.material3.CardDefaults;
import androidx.tv.material3.CardGlow;
import androidx.tv.material3.CardKt;
import androidx.tv.material3.CardScale;
import androidx.tv.material3.CardShape;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CardBridge {
    private static Method colorsMethod;
    private static Method shapeMethod;
    private static Method scaleMethod;

    private CardBridge() {
    }

    /** Card with slots 0 to 7 and 9 given; slot 8 goes on as null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Card(Function0 onClick, Modifier modifier, Object slot2, CardShape shape, CardColors colors,
            CardScale scale, CardBorder border, CardGlow glow, Function3 content, Composer composer, int changed,
            int defaults) {
        CardKt.Card(onClick, modifier, slot2, shape, colors, scale, border, glow, null, content, composer, changed,
                defaults);
    }

    /**
     * The same Card for a Kotlin composable lambda as content (a ComposableLambdaImpl): Java's plain cast takes it as
     * a Function3, where Kotlin's function-type cast checks the arity and refuses it.
     */
    public static void Card(Function0 onClick, Modifier modifier, Object slot2, CardShape shape, CardColors colors,
            CardScale scale, CardBorder border, CardGlow glow, Object content, Composer composer, int changed,
            int defaults) {
        Card(onClick, modifier, slot2, shape, colors, scale, border, glow, (Function3) content, composer, changed, defaults);
    }

    /** CardDefaults.colors with slots 0 and 2 given; slots 1, 3, 4 and 5 go on as 0L. */
    public static CardColors colors(long containerColor, long focusedContainerColor, Composer composer, int changed,
            int defaults) {
        try {
            if (colorsMethod == null) {
                colorsMethod = CardDefaults.class.getMethod("colors-5tl4gsc", long.class, long.class, long.class,
                        long.class, long.class, long.class, Composer.class, int.class, int.class);
            }
            return (CardColors) colorsMethod.invoke(CardDefaults.INSTANCE, containerColor, 0L, focusedContainerColor,
                    0L, 0L, 0L, composer, changed, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CardDefaults.border with slots 0 and 1 given (slot 2 goes on as null) and changed 0. */
    public static CardBorder border(Border border, Border focusedBorder, Composer composer, int defaults) {
        return CardDefaults.INSTANCE.border(border, focusedBorder, null, composer, 0, defaults);
    }

    /** CardDefaults.shape with slot 0 given (slots 1 and 2 go on as null); Kotlin: CardDefaults.shape(shape). */
    public static CardShape shape(Shape shape, int defaults) {
        try {
            if (shapeMethod == null) {
                shapeMethod = CardDefaults.class.getMethod("shape$default", CardDefaults.class, Shape.class, Shape.class,
                        Shape.class, int.class, Object.class);
            }
            return (CardShape) shapeMethod.invoke(null, CardDefaults.INSTANCE, shape, null, null, defaults, null);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * CardDefaults.scale with slot 1 (focusedScale) given (slots 0 and 2 go on as 0f); Kotlin:
     * CardDefaults.scale(focusedScale = x).
     */
    public static CardScale scale(float focusedScale, int defaults) {
        try {
            if (scaleMethod == null) {
                scaleMethod = CardDefaults.class.getMethod("scale$default", CardDefaults.class, float.class, float.class,
                        float.class, int.class, Object.class);
            }
            return (CardScale) scaleMethod.invoke(null, CardDefaults.INSTANCE, 0f, focusedScale, 0f, defaults, null);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
