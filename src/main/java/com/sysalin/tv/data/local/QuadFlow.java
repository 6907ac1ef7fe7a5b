package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that, on each collect call, wraps the downstream collector in a fresh QuadCollector tied to
 * a ProfileDataStore and one of four variants, then collects the upstream into it.
 */
public final class QuadFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final ProfileDataStore transform;

    public QuadFlow(Flow flow, ProfileDataStore profileDataStore, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = profileDataStore;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Modes 0 to 2 map to the matching variant; anything else, e.g. 4 or -1, maps to variant
        // 3, so no mode value can produce a variant outside 0 to 3.
        switch (this.mode) {
            case 0:
                QuadCollector quadCollector = new QuadCollector(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(quadCollector, continuation);
                // Forwards COROUTINE_SUSPENDED so the caller suspends too; any result other than
                // the marker means collection completed, and Unit is returned.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                QuadCollector quadCollector2 = new QuadCollector(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(quadCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            case 2:
                QuadCollector quadCollector3 = new QuadCollector(flowCollector, this.transform, 2);
                Object result3 = this.upstream.collect(quadCollector3, continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
            default:
                QuadCollector quadCollector4 = new QuadCollector(flowCollector, this.transform, 3);
                Object result4 = this.upstream.collect(quadCollector4, continuation);
                return result4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result4 : Unit.INSTANCE;
        }
    }
}
