// Hands on to compose foundation's context-menu item UI, the composable singleton lambda (ComposableSingletons$ContextMenuUiKt,
// Kotlin-internal, the one Function8 it holds) that ContextMenuScope's itemUi draws each item with (ContextMenuItem), for a
// copied ContextMenuScope.item lambda.
package androidx.compose.foundation.contextmenu.bridge;

import java.lang.reflect.Method;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuItemBridge {
    private static volatile Function8 itemUi;

    private ContextMenuItemBridge() {
    }

    @SuppressWarnings("unchecked")
    public static Function8<Modifier, String, Boolean, ContextMenuColors, Function3<Color, Composer, Integer, Unit>, Function0<Unit>, Composer, Integer, Unit> itemUi() {
        Function8 ui = itemUi;
        if (ui == null) {
            try {
                Class<?> singletons = Class.forName("androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt");
                Object instance = singletons.getField("INSTANCE").get(null);
                for (Method method : singletons.getMethods()) {
                    if (method.getParameterCount() == 0 && method.getReturnType() == Function8.class) {
                        ui = (Function8) method.invoke(instance);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Any reflective failure, including an exception thrown by the singleton getter
                // itself, reaches the caller wrapped in IllegalStateException rather than as the
                // original exception.
                throw new IllegalStateException(e);
            }
            if (ui == null) {
                throw new IllegalStateException("context menu item UI not found");
            }
            itemUi = ui;
        }
        return ui;
    }
}
