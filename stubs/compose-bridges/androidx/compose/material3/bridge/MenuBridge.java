// Hands on to material3's menu item for decompiled-style Kotlin callers that hold an explicit composer:
// AndroidMenu_androidKt.DropdownMenuItem(...) and MenuDefaults."itemColors-5tl4gsc" (a JVM name mangled for its Color
// parameters, so looked up once by name). The callers (app.library.ui.DropdownMenuContent) pass the shape the shrinker
// left: the item's enabled flag and interaction source as the zero values a call leaves at their defaults, so they go on
// with their default bits set, as do the icons and the content padding (MenuDefaults.DropdownMenuItemContentPadding);
// itemColors takes the text and leading icon colors, the four others at their defaults.
package androidx.compose.material3.bridge;

import bridge.BridgeFailures;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuBridge {
    private static volatile Method itemColorsMethod;

    private MenuBridge() {
    }

    // Default bits: leadingIcon 3, trailingIcon 4, enabled 5, contentPadding 7, interactionSource 8.
    public static void DropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, boolean enabled, MenuItemColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, null, null, enabled, colors, null, interactionSource, composer,
                changed, (1 << 3) | (1 << 4) | (1 << 5) | (1 << 7) | (1 << 8));
    }

    public static MenuItemColors itemColors(long textColor, long leadingIconColor, Composer composer, int changed) {
        try {
            Method m = itemColorsMethod;
            if (m == null) {
                m = MenuDefaults.class.getMethod("itemColors-5tl4gsc", long.class, long.class, long.class, long.class, long.class, long.class,
                        Composer.class, int.class, int.class);
                itemColorsMethod = m;
            }
            return (MenuItemColors) m.invoke(MenuDefaults.INSTANCE, textColor, leadingIconColor, 0L, 0L, 0L, 0L, composer, changed,
                    (1 << 2) | (1 << 3) | (1 << 4) | (1 << 5));
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
