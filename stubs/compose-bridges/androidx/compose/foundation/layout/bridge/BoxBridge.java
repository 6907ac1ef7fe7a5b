// Hands on to androidx.compose.foundation.layout.BoxKt.Box(Modifier, Composer, int) (the content-less Box) for callers
// that hold an explicit composer and $changed (a non-composable Kotlin caller cannot call the composable Box directly).
package androidx.compose.foundation.layout.bridge;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BoxBridge {
    private BoxBridge() {
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
