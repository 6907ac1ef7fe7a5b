package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow whose collect wraps the downstream collector in a ModeCollector bound to a ThemeDataStore
 * and a variant index, then collects the upstream through it; nothing is cached between
 * collections.
 */
public final class IndexedFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final ThemeDataStore transform;

    public IndexedFlow(Flow flow, ThemeDataStore modeTransform, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = modeTransform;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Modes 0, 1 and 2 select the variant with the same number and every other value selects
        // 3, so mode 9 and mode -1 both build ModeCollector(..., 3).
        switch (this.mode) {
            case 0:
                ModeCollector modeCollector = new ModeCollector(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(modeCollector, continuation);
                // The suspension marker is returned as is so the coroutine machinery can resume
                // later; a completed collect yields Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                ModeCollector modeCollector2 = new ModeCollector(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(modeCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            case 2:
                ModeCollector modeCollector3 = new ModeCollector(flowCollector, this.transform, 2);
                Object result3 = this.upstream.collect(modeCollector3, continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
            default:
                ModeCollector modeCollector4 = new ModeCollector(flowCollector, this.transform, 3);
                Object result4 = this.upstream.collect(modeCollector4, continuation);
                return result4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result4 : Unit.INSTANCE;
        }
    }
}
