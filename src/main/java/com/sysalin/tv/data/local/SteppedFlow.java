/*
 * Flow that collects its upstream through a new StepCollector holding the downstream collector, a
 * LayoutPreferenceDataStore and a variant picked from mode.
 */
package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SteppedFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final LayoutPreferenceDataStore transform;

    public SteppedFlow(Flow flow, LayoutPreferenceDataStore stepTransform, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = stepTransform;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Modes 0 and 1 keep their number; any other mode, such as 2, 5 or -1, becomes variant 2.
        switch (this.mode) {
            case 0:
                StepCollector stepCollector = new StepCollector(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(stepCollector, continuation);
                // Returns the suspension marker unchanged so the caller suspends; a finished
                // collect reports Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                StepCollector stepCollector2 = new StepCollector(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(stepCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            default:
                StepCollector stepCollector3 = new StepCollector(flowCollector, this.transform, 2);
                Object result3 = this.upstream.collect(stepCollector3, continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
        }
    }
}
