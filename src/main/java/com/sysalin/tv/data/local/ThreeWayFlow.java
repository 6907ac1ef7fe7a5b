/*
 * Each collect builds a new PreferenceMappingCollector and collects the upstream into it, so
 * several collections run independently and share only the MembershipDataStore.
 */
package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that routes each collection through a PreferenceMappingCollector built around the
 * MembershipDataStore. The mode picks one of three collector variants.
 */
public final class ThreeWayFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final MembershipDataStore transform;

    public ThreeWayFlow(Flow flow, MembershipDataStore membershipDataStore, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = membershipDataStore;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Modes 0 and 1 keep their value; any other, whether 2, 7 or negative, selects variant 2,
        // so the collector's variant never leaves the range 0 to 2.
        switch (this.mode) {
            case 0:
                PreferenceMappingCollector preferenceMappingCollector = new PreferenceMappingCollector(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(preferenceMappingCollector, continuation);
                // The upstream result is compared with COROUTINE_SUSPENDED: the marker goes back
                // to the caller so it suspends, while any completed result is replaced by Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                PreferenceMappingCollector preferenceMappingCollector2 = new PreferenceMappingCollector(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(preferenceMappingCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            default:
                PreferenceMappingCollector preferenceMappingCollector3 = new PreferenceMappingCollector(flowCollector, this.transform, 2);
                Object result3 = this.upstream.collect(preferenceMappingCollector3, continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
        }
    }
}
