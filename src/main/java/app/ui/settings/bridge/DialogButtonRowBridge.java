// Hands on to app.ui.settings.DialogButtonRowKt.DialogButtonRow(Modifier, Function3, Composer, int, int) for Kotlin
// callers written with an explicit composer (DebugDialogContentLambda; the Compose plugin rejects their direct call):
// every argument, the composer and the masks unchanged.
package app.ui.settings.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.settings.DialogButtonRowKt;
import kotlin.jvm.functions.Function3;

public final class DialogButtonRowBridge {
    private DialogButtonRowBridge() {
    }

    public static void DialogButtonRow(Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
        DialogButtonRowKt.DialogButtonRow(modifier, content, composer, changed, defaults);
    }
}
