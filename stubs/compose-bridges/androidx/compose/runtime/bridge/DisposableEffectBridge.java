// Hands on to androidx.compose.runtime.EffectsKt.DisposableEffect(Object, Function1, Composer, int) and
// EffectsKt.createCompositionCoroutineScope(CoroutineContext, Composer), for decompiled Kotlin callers that pass the
// composer themselves (the first is composable, the second @PublishedApi internal to Kotlin).
package androidx.compose.runtime.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class DisposableEffectBridge {
    private DisposableEffectBridge() {}

    public static void DisposableEffect(Object key1, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key1, effect, composer, changed);
    }

    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
