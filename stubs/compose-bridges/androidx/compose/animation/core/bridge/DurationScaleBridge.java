// Hands on to androidx.compose.animation.core.SuspendAnimationKt.getDurationScale(CoroutineContext) (the
// Kotlin-internal CoroutineContext.durationScale, public in bytecode) for callers outside the library.
package androidx.compose.animation.core.bridge;

import androidx.compose.animation.core.SuspendAnimationKt;
import kotlin.coroutines.CoroutineContext;

public final class DurationScaleBridge {
    private DurationScaleBridge() {
    }

    public static float durationScale(CoroutineContext context) {
        return SuspendAnimationKt.getDurationScale(context);
    }
}
