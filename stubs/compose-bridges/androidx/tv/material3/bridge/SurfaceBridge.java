// Hands on to the tv-material stand-ins androidx.tv.material3.SurfaceKt.Surface-05tvjtU (the clickable
// Surface, a mangled name looked up once by reflection), SurfaceKt.Surface (the plain one),
// ClickableSurfaceDefaults.shape and border (plain names, called directly), and
// ClickableSurfaceDefaults.colors-oq7We08 and SurfaceDefaults.colors-dgg9oW8 (mangled, by reflection),
// for Java and decompiled-style Kotlin callers that pass an explicit composer and masks. Each method
// takes the R8 shape of its caller (x5.f1_2.h, x5.f1_2.i, x5.v_2.h, x5.v_2.c, x5.v_2.a, x5.d1_2.a):
// the slots R8 dropped go on as null or 0L, the masks unchanged, a dropped $changed as 0.
package androidx.tv.material3.bridge;

import bridge.BridgeFailures;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.tv.material3.Border;
import androidx.tv.material3.ClickableSurfaceBorder;
import androidx.tv.material3.ClickableSurfaceColors;
import androidx.tv.material3.ClickableSurfaceDefaults;
import androidx.tv.material3.ClickableSurfaceScale;
import androidx.tv.material3.ClickableSurfaceShape;
import androidx.tv.material3.SurfaceColors;
import androidx.tv.material3.SurfaceDefaults;
import androidx.tv.material3.SurfaceKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SurfaceBridge {
    private static Method surfaceMethod;
    private static Method colorsMethod;
    private static Method surfaceColorsMethod;

    private SurfaceBridge() {
    }

    /** The clickable Surface with slots 0 to 9 and 11 given; slot 10 goes on as null. */
    @SuppressWarnings("rawtypes")
    public static void Surface(Function0 onClick, Modifier modifier, Object slot2, boolean enabled,
            float tonalElevation, ClickableSurfaceShape shape, ClickableSurfaceColors colors,
            ClickableSurfaceScale scale, ClickableSurfaceBorder border, Object slot9, Function3 content,
            Composer composer, int changed, int changed1, int defaults) {
        try {
            if (surfaceMethod == null) {
                surfaceMethod = SurfaceKt.class.getMethod("Surface-05tvjtU", Function0.class, Modifier.class,
                        Object.class, boolean.class, float.class, ClickableSurfaceShape.class,
                        ClickableSurfaceColors.class, ClickableSurfaceScale.class, ClickableSurfaceBorder.class,
                        Object.class, Object.class, Function3.class, Composer.class, int.class, int.class, int.class);
            }
            surfaceMethod.invoke(null, onClick, modifier, slot2, enabled, tonalElevation, shape, colors, scale, border,
                    slot9, null, content, composer, changed, changed1, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain Surface with slots 0, 2, 3, 4 and 6 given; slots 1 and 5 go on as null, changed as 0. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Surface(Modifier modifier, Shape shape, SurfaceColors colors, Border border, Function3 content,
            Composer composer, int defaults) {
        SurfaceKt.Surface(modifier, null, shape, colors, border, null, content, composer, 0, defaults);
    }

    /** ClickableSurfaceDefaults.shape with slot 0 given (slots 1 to 4 go on as null) and changed 0. */
    public static ClickableSurfaceShape shape(Shape shape, Composer composer, int defaults) {
        return ClickableSurfaceDefaults.INSTANCE.shape(shape, null, null, null, null, composer, 0, defaults);
    }

    /** ClickableSurfaceDefaults.colors with slots 0 to 3 given; slots 4 to 7 go on as 0L. */
    public static ClickableSurfaceColors colors(long containerColor, long contentColor, long focusedContainerColor,
            long focusedContentColor, Composer composer, int changed, int defaults) {
        try {
            if (colorsMethod == null) {
                colorsMethod = ClickableSurfaceDefaults.class.getMethod("colors-oq7We08", long.class, long.class,
                        long.class, long.class, long.class, long.class, long.class, long.class, Composer.class,
                        int.class, int.class);
            }
            return (ClickableSurfaceColors) colorsMethod.invoke(ClickableSurfaceDefaults.INSTANCE, containerColor,
                    contentColor, focusedContainerColor, focusedContentColor, 0L, 0L, 0L, 0L, composer, changed,
                    defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ClickableSurfaceDefaults.border with slots 0 and 1 given (slots 2 to 4 go on as null) and changed 0. */
    public static ClickableSurfaceBorder border(Border border, Border focusedBorder, Composer composer, int defaults) {
        return ClickableSurfaceDefaults.INSTANCE.border(border, focusedBorder, null, null, null, composer, 0, defaults);
    }

    /** SurfaceDefaults.colors, both slots given. */
    public static SurfaceColors surfaceColors(long containerColor, long contentColor, Composer composer, int changed,
            int defaults) {
        try {
            if (surfaceColorsMethod == null) {
                surfaceColorsMethod = SurfaceDefaults.class.getMethod("colors-dgg9oW8", long.class, long.class,
                        Composer.class, int.class, int.class);
            }
            return (SurfaceColors) surfaceColorsMethod.invoke(SurfaceDefaults.INSTANCE, containerColor, contentColor,
                    composer, changed, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
