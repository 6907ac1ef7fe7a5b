// Hands on to app.profile.ProfileCopyDialogs.ProfileActionButton (project composable: a dialog's full-width button,
// accent-coloured when primary) under the name and argument order its decompiled-style Kotlin callers use
// (app.ui.SourceDialogContent's dialogButton: the changed and defaults words and the composer first).
package app.profile.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.profile.ProfileCopyDialogs;
import kotlin.jvm.functions.Function0;

public final class DialogButtonBridge {
    private DialogButtonBridge() {
    }

    public static void dialogButton(int changed, int defaults, Composer composer, String text, Function0 onClick,
            Modifier modifier, boolean primary, boolean enabled) {
        ProfileCopyDialogs.ProfileActionButton(text, primary, modifier == null ? Modifier.Companion : modifier, enabled,
                onClick, composer, 0, 0);
    }
}
