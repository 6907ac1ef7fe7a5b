// Hands on to the composable app.ui.components.AppDialogKt.AppDialog (JVM name AppDialog-jIwJxvA: it takes
// a Dp) with the composer and masks unchanged, for Kotlin callers written with an explicit composer; width
// and scrollable keep their defaults (default bits 3 and 4).
package app.ui.components.bridge;

import bridge.BridgeFailures;

import androidx.compose.runtime.Composer;
import app.ui.components.AppDialogKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AppDialogBridge {
    private static final Method APP_DIALOG;

    static {
        try {
            APP_DIALOG = AppDialogKt.class.getMethod("AppDialog-jIwJxvA", Function0.class, String.class, String.class,
                    float.class, boolean.class, Function3.class, Composer.class, int.class, int.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private AppDialogBridge() {
    }

    /** AppDialog(onDismiss, title, subtitle, content) with width and scrollable left at their defaults. */
    public static void AppDialog(Function0 onDismiss, String title, String subtitle, Function3 content, Composer composer,
            int changed) {
        try {
            APP_DIALOG.invoke(null, onDismiss, title, subtitle, 0.0f, false, content, composer, changed, 0x18);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
