/*
 * Turns a Float from its caller into a DetailScreenKt.onLoadMore call. That call also receives a
 * StateHolder, a CoroutineScope, a LazyListState, two MutableIntState holders and a flag state,
 * all fixed at construction, with the float passed last. All four branches make the same call, so
 * kind has no effect on behaviour.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SliderChangeAction implements Function1 {
    public final int kind;
    public final StateHolder holder;
    public final CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final androidx.compose.runtime.MutableIntState pairStateA;
    public final androidx.compose.runtime.MutableIntState pairStateB;
    public final androidx.compose.runtime.MutableState flagState;

    /**
     * kind comes last; the other arguments are stored as given and reach onLoadMore in this same
     * order.
     */
    public SliderChangeAction(StateHolder holder, CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState listState, androidx.compose.runtime.MutableIntState pairStateA, androidx.compose.runtime.MutableIntState pairStateB, androidx.compose.runtime.MutableState flagState, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.scope = scope;
        this.listState = listState;
        this.pairStateA = pairStateA;
        this.pairStateB = pairStateB;
        this.flagState = flagState;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        // value must be a Float: null fails with NullPointerException on unboxing, and a Double or
        // an Integer fails with ClassCastException.
        float f = (float)(((Float)value));
        switch(kind) {
            case 0: {
                DetailScreenKt.onLoadMore(holder, scope, listState, pairStateA, pairStateB, flagState, f);
                return Unit.INSTANCE;
            }
            case 1: {
                DetailScreenKt.onLoadMore(holder, scope, listState, pairStateA, pairStateB, flagState, f);
                return Unit.INSTANCE;
            }
            case 2: {
                DetailScreenKt.onLoadMore(holder, scope, listState, pairStateA, pairStateB, flagState, f);
                return Unit.INSTANCE;
            }
            default: {
                DetailScreenKt.onLoadMore(holder, scope, listState, pairStateA, pairStateB, flagState, f);
                return Unit.INSTANCE;
            }
        }
    }
}
