/*
 * Wraps an upstream Flow so that each collector is fronted by a FlowCollectorWrapper carrying the
 * label. Each collect call builds its own wrapper around the downstream collector, with a wrapper
 * kind derived from this kind, and then collects upstream into it once. Kind 0 maps to wrapper
 * kind 0, kinds 1 to 7 map to kind plus one, and every other kind maps to 9, so no kind here
 * yields wrapper kind 1.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    public final int kind;
    /**
     * Collected once per collect call on this flow, so two collectors start two separate upstream
     * collections.
     */
    public final Flow upstream;
    /**
     * Passed to every wrapper unchanged, whatever the kind.
     */
    public final String label;

    public IndexedFlow(Flow upstream, String label, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.label = label;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        FlowCollectorWrapper wrapper;
        Object result;
        switch(this.kind) {
            case 0: {
                wrapper = new FlowCollectorWrapper(downstream, label, 0);
                result = upstream.collect(wrapper, continuation);
                // COROUTINE_SUSPENDED means upstream suspended and will finish through the
                // continuation, so it must be returned as is; any other result means collection
                // completed, and it is replaced by Unit to match the result of collect.
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                // Example: kind 1 gives wrapper kind 2; the offset by one holds for kinds 1 to 7.
                wrapper = new FlowCollectorWrapper(downstream, label, 2);
                result = upstream.collect(wrapper, continuation);
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 2: {
                wrapper = new FlowCollectorWrapper(downstream, label, 3);
                result = upstream.collect(wrapper, continuation);
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 3: {
                wrapper = new FlowCollectorWrapper(downstream, label, 4);
                result = upstream.collect(wrapper, continuation);
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 4: {
                wrapper = new FlowCollectorWrapper(downstream, label, 5);
                result = upstream.collect(wrapper, continuation);
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 5: {
                wrapper = new FlowCollectorWrapper(downstream, label, 6);
                result = upstream.collect(wrapper, continuation);
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 6: {
                wrapper = new FlowCollectorWrapper(downstream, label, 7);
                result = upstream.collect(wrapper, continuation);
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 7: {
                wrapper = new FlowCollectorWrapper(downstream, label, 8);
                result = upstream.collect(wrapper, continuation);
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            // Negative kinds and kinds above 7 all use wrapper kind 9; kind 12, for instance,
            // gives 9.
            default: {
                wrapper = new FlowCollectorWrapper(downstream, label, 9);
                result = upstream.collect(wrapper, continuation);
                if(result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
