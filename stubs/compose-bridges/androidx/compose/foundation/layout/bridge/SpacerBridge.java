// Hands on to androidx.compose.foundation.layout.SpacerKt.Spacer(Modifier, Composer, int) for callers that hold an
// explicit composer and $changed (a non-composable Kotlin caller cannot call the composable Spacer directly).
package androidx.compose.foundation.layout.bridge;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerBridge {
    private SpacerBridge() {
    }

    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
