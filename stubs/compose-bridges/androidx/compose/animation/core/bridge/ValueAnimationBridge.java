// Hands on to androidx.compose.animation.core.AnimateAsStateKt."animateDpAsState-AjpBEmI" and
// androidx.compose.animation.SingleValueAnimationKt."animateColorAsState-euL9pac" (JVM names mangled for their Dp/Color
// parameters), looked up once by name and invoked with every argument, the composer and the $changed/$default masks
// unchanged, for callers that hold an explicit composer.
package androidx.compose.animation.core.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class ValueAnimationBridge {
    private static final Method ANIMATE_DP;
    private static final Method ANIMATE_COLOR;

    static {
        // Both names are looked up once, when the class loads. If either is absent, the class
        // fails to initialise, and every later use of either method throws NoClassDefFoundError.
        try {
            ANIMATE_DP = Class.forName("androidx.compose.animation.core.AnimateAsStateKt").getMethod("animateDpAsState-AjpBEmI", float.class,
                    AnimationSpec.class, String.class, Function1.class, Composer.class, int.class, int.class);
            ANIMATE_COLOR = Class.forName("androidx.compose.animation.SingleValueAnimationKt").getMethod("animateColorAsState-euL9pac", long.class,
                    AnimationSpec.class, String.class, Function1.class, Composer.class, int.class, int.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ValueAnimationBridge() {
    }

    public static State animateDpAsState(float targetValue, AnimationSpec animationSpec, String label, Function1 finishedListener,
            Composer composer, int changed, int defaults) {
        return (State) invoke(ANIMATE_DP, targetValue, animationSpec, label, finishedListener, composer, changed, defaults);
    }

    public static State animateColorAsState(long targetValue, AnimationSpec animationSpec, String label, Function1 finishedListener,
            Composer composer, int changed, int defaults) {
        return (State) invoke(ANIMATE_COLOR, targetValue, animationSpec, label, finishedListener, composer, changed, defaults);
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
