// Hands on to androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(float, AnimationSpec, float, String,
// Function1, Composer, int, int) for callers that hold an explicit composer and the $changed/$default masks.
package androidx.compose.animation.core.bridge;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class AnimateAsStateBridge {
    private AnimateAsStateBridge() {
    }

    public static State animateFloatAsState(float targetValue, AnimationSpec animationSpec, float visibilityThreshold, String label,
            Function1 finishedListener, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener, composer, changed,
                defaults);
    }
}
