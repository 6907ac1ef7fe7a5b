/*
 * Replays DetailContentRenderer.timeRange for the captured start and end when invoked with a
 * Composer, returning Unit.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeRangeLambda implements Function2 {
    public final long start;
    public final long end;

    public TimeRangeLambda(final long start, final long end, final int flags) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        ((Number)o2).intValue();
        // The change value is built from the constant 1, whatever flags were passed to the
        // constructor.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        DetailContentRenderer.timeRange(this.start, this.end, composer, changed);
        return Unit.INSTANCE;
    }
}
