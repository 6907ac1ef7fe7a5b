// Hands on to androidx.compose.runtime.SnapshotStateKt.collectAsState(StateFlow, CoroutineContext, Composer, int, int)
// for callers that hold an explicit composer and the $changed/$default masks.
package androidx.compose.runtime.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class SnapshotStateBridge {
    private SnapshotStateBridge() {
    }

    public static State collectAsState(StateFlow flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, context, composer, changed, defaults);
    }
}
