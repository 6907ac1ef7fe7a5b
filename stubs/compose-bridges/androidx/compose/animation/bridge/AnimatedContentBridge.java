// Hands on to androidx.compose.animation.AnimatedContentKt.AnimatedContent(Object, Modifier, Function1, Alignment, String,
// Function1, Function4, Composer, int, int) with the composer and the $changed/$default masks unchanged, for
// decompiled-style Kotlin callers that hold an explicit composer.
package androidx.compose.animation.bridge;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AnimatedContentBridge {
    private AnimatedContentBridge() {
    }

    public static void AnimatedContent(Object targetState, Modifier modifier, Function1 transitionSpec, Alignment contentAlignment,
            String label, Function1 contentKey, Function4 content, Composer composer, int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer,
                changed, defaults);
    }
}
