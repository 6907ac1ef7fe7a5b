// Hands on to the tv-material stand-in androidx.tv.material3.IconKt.Icon-ww6aTOc (the ImageVector and the
// Painter forms; a mangled JVM name, looked up once by reflection) for Java and decompiled-style Kotlin callers that
// pass an explicit composer and masks (x5.l0_2.b): all arguments, composer and masks go on unchanged.
package androidx.tv.material3.bridge;

import bridge.BridgeFailures;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.tv.material3.IconKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IconBridge {
    private static Method iconMethod;
    private static Method painterIconMethod;

    private IconBridge() {
    }

    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            if (iconMethod == null) {
                iconMethod = IconKt.class.getMethod("Icon-ww6aTOc", ImageVector.class, String.class, Modifier.class,
                        long.class, Composer.class, int.class, int.class);
            }
            iconMethod.invoke(null, imageVector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            if (painterIconMethod == null) {
                painterIconMethod = IconKt.class.getMethod("Icon-ww6aTOc", Painter.class, String.class, Modifier.class,
                        long.class, Composer.class, int.class, int.class);
            }
            painterIconMethod.invoke(null, painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
