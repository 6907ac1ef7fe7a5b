/*
 * Flow that, on each collect, wraps the downstream collector in a TransformCollector carrying a
 * Function1 and a variant flag, then collects the upstream through it.
 */
package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FunctionFlow implements Flow {
    public final Function1 function;
    public final int mode;
    public final Flow upstream;

    public FunctionFlow(Flow flow, Function1 function1, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.function = function1;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 picks variant 0; every other mode, including negative ones, picks variant 1.
        switch (this.mode) {
            case 0:
                TransformCollector transformCollector = new TransformCollector(flowCollector, this.function, 0);
                Object result = this.upstream.collect(transformCollector, continuation);
                // Passes COROUTINE_SUSPENDED through so the caller suspends; any other upstream
                // result is replaced by Unit, which is what a finished suspend collect returns.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            default:
                TransformCollector transformCollector2 = new TransformCollector(flowCollector, this.function, 1);
                Object result2 = this.upstream.collect(transformCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
