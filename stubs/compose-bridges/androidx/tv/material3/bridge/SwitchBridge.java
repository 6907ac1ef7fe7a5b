// Hands on to the tv-material stand-ins androidx.tv.material3.SwitchKt.Switch (a plain JVM name, called
// directly) and SwitchDefaults.colors-V1nXRL4 (a mangled name, looked up once by reflection), for Java
// and decompiled-style Kotlin callers that pass an explicit composer and masks. Each method takes the R8
// shape of its caller (x5.w1_2.a, x5.b0.a): the slots R8 dropped go on as null or 0L, the masks
// unchanged, a dropped $changed as 0.
package androidx.tv.material3.bridge;

import bridge.BridgeFailures;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.tv.material3.SwitchDefaults;
import androidx.tv.material3.SwitchKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;

public final class SwitchBridge {
    private static Method colorsMethod;

    private SwitchBridge() {
    }

    /** Switch with slots 0, 1, 2, 4 and 5 given; slots 3 and 6 go on as null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed, defaults);
    }

    /** SwitchDefaults.colors with slots 0 to 3 given (slots 4 to 15 go on as 0L) and changed 0. */
    public static SwitchColors colors(long checkedThumbColor, long checkedTrackColor, long slot2, long slot3,
            Composer composer, int defaults) {
        try {
            if (colorsMethod == null) {
                Class<?>[] types = new Class<?>[20];
                for (int i = 0; i < 16; i++) {
                    types[i] = long.class;
                }
                types[16] = Composer.class;
                types[17] = int.class;
                types[18] = int.class;
                types[19] = int.class;
                colorsMethod = SwitchDefaults.class.getMethod("colors-V1nXRL4", types);
            }
            return (SwitchColors) colorsMethod.invoke(SwitchDefaults.INSTANCE, checkedThumbColor, checkedTrackColor,
                    slot2, slot3, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
