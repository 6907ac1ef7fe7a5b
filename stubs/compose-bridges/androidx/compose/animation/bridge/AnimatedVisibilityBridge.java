// Hands on to androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(boolean, Modifier, EnterTransition,
// ExitTransition, String, Function3, Composer, int, int) for callers that hold an explicit composer, $changed and
// $default (a non-composable Kotlin caller cannot call the composable AnimatedVisibility directly).
package androidx.compose.animation.bridge;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityBridge {
    private AnimatedVisibilityBridge() {
    }

    public static void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}
