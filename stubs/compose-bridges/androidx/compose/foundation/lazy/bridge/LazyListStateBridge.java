// Hands on to androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(int, int, Composer, int, int) for
// callers that hold an explicit composer and the $changed/$default masks.
package androidx.compose.foundation.lazy.bridge;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class LazyListStateBridge {
    private LazyListStateBridge() {
    }

    public static LazyListState rememberLazyListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, Composer composer, int changed,
            int defaults) {
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset, composer, changed, defaults);
    }
}
