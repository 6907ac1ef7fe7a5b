// Hands on to androidx.compose.runtime.EffectsKt.LaunchedEffect(Object[, Object], Function2, Composer, int) for callers that hold
// an explicit composer and $changed (a non-composable Kotlin caller cannot call the composable LaunchedEffect directly).
package androidx.compose.runtime.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

public final class EffectsBridge {
    private EffectsBridge() {
    }

    public static void LaunchedEffect(Object key1, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, block, composer, changed);
    }

    public static void LaunchedEffect(Object key1, Object key2, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, changed);
    }
}
