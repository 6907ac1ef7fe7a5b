/*
 * Flow that collects its upstream through a LibrarySettingsCollector built from the downstream
 * collector, a PlayerSettingsDataStore and a variant number.
 */
package com.sysalin.tv.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final PlayerSettingsDataStore transform;

    public TransformingFlow(Flow flow, PlayerSettingsDataStore librarySettings, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.transform = librarySettings;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 selects variant 0; all other modes select variant 1.
        switch (this.mode) {
            case 0:
                LibrarySettingsCollector settingsCollector = new LibrarySettingsCollector(flowCollector, this.transform, 0);
                Object result = this.upstream.collect(settingsCollector, continuation);
                // Passes the suspension marker back so the caller suspends, and returns Unit when
                // collection has finished.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            default:
                LibrarySettingsCollector settingsCollector2 = new LibrarySettingsCollector(flowCollector, this.transform, 1);
                Object result2 = this.upstream.collect(settingsCollector2, continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
