/*
 * A cold Flow whose collect either combines an array of flows or relays one upstream source,
 * depending on id. For ids 0 and 1, value must be a Flow[], which is combined through
 * CombineKt.combineInternal with an ArrayFactory and a LibraryFlowCombiner built with the same id.
 * Any other id expects a DistinctStateLambda and wraps the downstream collector in a
 * TransformingCollector with id 14. Each call to collect starts its own collection.
 */
package app.library.ui;

import app.ui.DistinctStateLambda;
import app.ui.TransformingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow {
    public final int id;
    public final Object value;

    public CombinedFlow(Object obj, int i) {
        this.id = i;
        this.value = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object combineInternal;
        switch (this.id) {
            case 0:
                Flow[] flowArr = (Flow[]) this.value;
                combineInternal = CombineKt.combineInternal(flowCollector, flowArr, new ArrayFactory(flowArr, 0), new LibraryFlowCombiner(0), continuation);
                // Passing the suspension marker back lets the caller suspend; any other result
                // means collection has finished, and Unit is returned.
                return combineInternal == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? combineInternal : unit;
            case 1:
                Flow[] flowArr2 = (Flow[]) this.value;
                combineInternal = CombineKt.combineInternal(flowCollector, flowArr2, new ArrayFactory(flowArr2, 1), new LibraryFlowCombiner(1), continuation);
                return combineInternal == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? combineInternal : unit;
            default:
                combineInternal = ((DistinctStateLambda) this.value).collect(new TransformingCollector(flowCollector, 14), continuation);
                return combineInternal == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? combineInternal : unit;
        }
    }
}
