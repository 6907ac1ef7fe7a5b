// Hands on to the composable app.ui.screens.SidebarKtKt.SidebarIcon (JVM name SidebarIcon-uDo3WH8: it takes a
// Color) with the composer and masks unchanged, for Java callers (app.ui.screens.TimedContent, its restart lambda).
package app.ui.screens.bridge;

import bridge.BridgeFailures;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.screens.SidebarKtKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SidebarIconBridge {
    private static final Method SIDEBAR_ICON;

    static {
        try {
            SIDEBAR_ICON = SidebarKtKt.class.getMethod("SidebarIcon-uDo3WH8", Integer.class, ImageVector.class, Modifier.class,
                    long.class, Brush.class, Composer.class, int.class, int.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SidebarIconBridge() {
    }

    /** SidebarIcon(iconRes, icon, modifier, tint, brush) with tint as the Color's raw long. */
    public static void SidebarIcon(Integer iconRes, ImageVector icon, Modifier modifier, long tint, Brush brush,
            Composer composer, int changed, int defaults) {
        try {
            SIDEBAR_ICON.invoke(null, iconRes, icon, modifier, tint, brush, composer, changed, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
