// Hands on to androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(StateFlow, LifecycleOwner,
// Lifecycle.State, CoroutineContext, Composer, int, int) for callers that hold an explicit composer and the
// $changed/$default masks.
package androidx.lifecycle.compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowExtBridge {
    private FlowExtBridge() {
    }

    public static State collectAsStateWithLifecycle(StateFlow flow, LifecycleOwner owner, Lifecycle.State minActiveState, CoroutineContext context,
            Composer composer, int changed, int defaults) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, owner, minActiveState, context, composer, changed, defaults);
    }
}
