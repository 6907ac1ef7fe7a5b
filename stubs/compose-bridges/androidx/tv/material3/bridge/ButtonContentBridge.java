// Hands on to ButtonContent (the tv-material button's inner content, see ButtonContent.kt) for callers that hold
// an explicit composer and $changed (a non-composable Kotlin caller cannot call the composable directly).
package androidx.tv.material3.bridge;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;

public final class ButtonContentBridge {
    private ButtonContentBridge() {
    }

    public static void ButtonContent(ComposableLambda content, TextStyle textStyle, PaddingValues contentPadding, Composer composer, int changed) {
        ButtonContentKt.ButtonContent((kotlin.jvm.functions.Function3) content, textStyle, contentPadding, composer, changed);
    }
}
