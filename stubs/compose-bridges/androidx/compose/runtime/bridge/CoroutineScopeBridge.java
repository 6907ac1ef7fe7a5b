// Hands on to what androidx.compose.runtime's inline rememberCoroutineScope() does (one remembered
// CompositionScopedCoroutineScopeCanceller over EffectsKt.createCompositionCoroutineScope, both @PublishedApi), for
// decompiled Kotlin callers that pass the composer themselves: the scope is cancelled when the caller leaves the
// composition.
package androidx.compose.runtime.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeBridge {
    private CoroutineScopeBridge() {}

    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new CompositionScopedCoroutineScopeCanceller(
                    EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
            composer.updateRememberedValue(cached);
        }
        return ((CompositionScopedCoroutineScopeCanceller) cached).getCoroutineScope();
    }
}
