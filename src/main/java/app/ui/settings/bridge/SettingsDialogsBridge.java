// Hands on to app.ui.settings.SettingsComposablesKt."MultiSelectDialog-97_EFUw" (the JVM name is mangled for its Dp
// parameters), looked up once by that name and invoked with every argument, the composer and the mask unchanged, for
// Java callers (ContentRenderer, which named it BellebexCard.MultiSelectDialog).
package app.ui.settings.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import app.ui.settings.SettingsComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsDialogsBridge {
    private static final Method MULTI_SELECT_DIALOG;

    static {
        try {
            MULTI_SELECT_DIALOG = SettingsComposablesKt.class.getMethod("MultiSelectDialog-97_EFUw", String.class, ArrayList.class, List.class,
                    Function1.class, Function0.class, float.class, float.class, Composer.class, int.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SettingsDialogsBridge() {
    }

    public static void MultiSelectDialog(String title, ArrayList options, List selectedValues, Function1 onValuesSelected, Function0 onDismiss,
            float width, float height, Composer composer, int changed) {
        try {
            MULTI_SELECT_DIALOG.invoke(null, title, options, selectedValues, onValuesSelected, onDismiss, width, height, composer, changed);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
