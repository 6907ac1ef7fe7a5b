/*
 * Flow that, on each collect, builds a SwitchCollector from the downstream collector, an
 * ImdbLookup and one of seven variants chosen by mode, then collects the upstream through it. The
 * flow holds no state beyond its three final fields, so collecting it twice runs the upstream
 * twice with two separate collectors.
 */
package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SevenWayFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final ImdbLookup transform;

    public SevenWayFlow(Flow flow, ImdbLookup imdbLookup, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = imdbLookup;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Modes 0 to 5 pass straight through as the variant; every other value, for example 6, 10
        // or -3, becomes variant 6, so the collector always receives a number from 0 to 6.
        switch (this.mode) {
            case 0:
                SwitchCollector switchCollector = new SwitchCollector(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(switchCollector, continuation);
                // COROUTINE_SUSPENDED must be returned as is so the caller suspends and is resumed
                // later; any other result means the upstream finished, and Unit is returned as a
                // suspend function returning Unit does.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                SwitchCollector switchCollector2 = new SwitchCollector(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(switchCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            case 2:
                SwitchCollector switchCollector3 = new SwitchCollector(flowCollector, this.transform, 2);
                Object result3 = this.upstream.collect(switchCollector3, continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
            case 3:
                SwitchCollector switchCollector4 = new SwitchCollector(flowCollector, this.transform, 3);
                Object result4 = this.upstream.collect(switchCollector4, continuation);
                return result4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result4 : Unit.INSTANCE;
            case 4:
                SwitchCollector switchCollector5 = new SwitchCollector(flowCollector, this.transform, 4);
                Object result5 = this.upstream.collect(switchCollector5, continuation);
                return result5 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result5 : Unit.INSTANCE;
            case 5:
                SwitchCollector switchCollector6 = new SwitchCollector(flowCollector, this.transform, 5);
                Object result6 = this.upstream.collect(switchCollector6, continuation);
                return result6 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result6 : Unit.INSTANCE;
            default:
                SwitchCollector switchCollector7 = new SwitchCollector(flowCollector, this.transform, 6);
                Object result7 = this.upstream.collect(switchCollector7, continuation);
                return result7 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result7 : Unit.INSTANCE;
        }
    }
}
