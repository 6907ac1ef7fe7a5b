/*
 * Flow that routes collection of its upstream through a PairedCollector holding the downstream
 * collector, an ImdbLookup and a variant number.
 */
package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PairedFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final ImdbLookup transform;

    public PairedFlow(Flow flow, ImdbLookup imdbLookup, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = imdbLookup;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Only mode 0 yields variant 0; all other values fall to variant 1.
        switch (this.mode) {
            case 0:
                PairedCollector pairedCollector = new PairedCollector(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(pairedCollector, continuation);
                // Returns the suspension marker when upstream collection suspends and Unit once it
                // has finished.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            default:
                PairedCollector pairedCollector2 = new PairedCollector(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(pairedCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
