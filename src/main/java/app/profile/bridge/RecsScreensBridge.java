// Hands on to app.profile.RecsScreensKt.ChoiceItem (project composable), composer and masks unchanged, so
// decompiled-style Kotlin callers (app.ui.MultiCaseComposable) can pass them in their own order.
package app.profile.bridge;

import androidx.compose.runtime.Composer;
import app.profile.RecsScreensKt;
import kotlin.jvm.functions.Function0;

public final class RecsScreensBridge {
    private RecsScreensBridge() {
    }

    public static void ChoiceItem(int changed, int defaults, Composer composer, String label, Function0 onClick,
            boolean selected, boolean requestFocus) {
        RecsScreensKt.ChoiceItem(label, selected, requestFocus, onClick, composer, changed, defaults);
    }
}
