// Hands on to androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(int, boolean, Object,
// Composer, int) for callers that hold an explicit composer and $changed (a non-composable Kotlin caller cannot call
// the composable rememberComposableLambda directly).
package androidx.compose.runtime.internal.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaBridge {
    private ComposableLambdaBridge() {
    }

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
