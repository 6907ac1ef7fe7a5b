/*
 * Flow that wraps the downstream collector in a TripleCollector bound to a
 * LayoutPreferenceDataStore and a variant, then collects the upstream into it on every collect
 * call.
 */
package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TripleFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final LayoutPreferenceDataStore transform;

    public TripleFlow(Flow flow, LayoutPreferenceDataStore layoutPreferenceDataStore, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = layoutPreferenceDataStore;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Modes 0 and 1 map to themselves and every other mode maps to 2; for example, mode 3
        // builds TripleCollector(..., 2).
        switch (this.mode) {
            case 0:
                TripleCollector tripleCollector = new TripleCollector(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(tripleCollector, continuation);
                // Keeps COROUTINE_SUSPENDED so suspension reaches the caller; otherwise returns
                // Unit for a completed collection.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                TripleCollector tripleCollector2 = new TripleCollector(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(tripleCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            default:
                TripleCollector tripleCollector3 = new TripleCollector(flowCollector, this.transform, 2);
                Object result3 = this.upstream.collect(tripleCollector3, continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
        }
    }
}
