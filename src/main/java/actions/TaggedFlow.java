/*
 * Wraps an upstream flow so each collection passes through a TaggedCollector built from the
 * downstream collector, tag, holder and label. It stays cold: nothing runs until collect is
 * called, and each collect builds a fresh wrapper collector.
 */
package actions;

import collectors.TaggedCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFlow implements Flow {
    public final Flow upstream;
    public final String tag;
    public final PlaybackHolder holder;
    public final String label;

    public TaggedFlow(Flow flow, String tag, PlaybackHolder holder, String label) {
        this.upstream = flow;
        this.tag = tag;
        this.holder = holder;
        this.label = label;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        PlaybackHolder holder = this.holder;
        String label = this.label;
        String tag = this.tag;
        Object collect = this.upstream.collect(new TaggedCollector(flowCollector, tag, holder, label), continuation);
        // Passes the suspension marker through so the coroutine can resume later; any other
        // completed result is reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
