/*
 * Flow that sends each upstream collection through a ThemeSelectionMapper built from the
 * downstream collector, a ThemeDataStore and a variant number.
 */
package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PairFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final ThemeDataStore transform;

    public PairFlow(Flow flow, ThemeDataStore themeDataStore, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = themeDataStore;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 gives variant 0 and any other mode gives variant 1, so mode 2 behaves the same as
        // mode 1.
        switch (this.mode) {
            case 0:
                ThemeSelectionMapper themeSelectionMapper = new ThemeSelectionMapper(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(themeSelectionMapper, continuation);
                // Hands back COROUTINE_SUSPENDED unchanged when the upstream suspends; otherwise
                // reports Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            default:
                ThemeSelectionMapper themeSelectionMapper2 = new ThemeSelectionMapper(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(themeSelectionMapper2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
