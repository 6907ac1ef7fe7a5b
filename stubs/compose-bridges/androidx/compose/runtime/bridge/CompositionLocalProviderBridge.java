// Hands on to androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(ProvidedValue, Function2, Composer, int)
// and CompositionLocalProvider(ProvidedValue[], Function2, Composer, int) for callers that hold an explicit composer and
// $changed (a non-composable Kotlin caller cannot call the composable CompositionLocalProvider directly).
package androidx.compose.runtime.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

public final class CompositionLocalProviderBridge {
    private CompositionLocalProviderBridge() {
    }

    public static void CompositionLocalProvider(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void CompositionLocalProvider(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
