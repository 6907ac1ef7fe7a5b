/*
 * Defers a click on one ContentItem: invoking it passes the captured item to the captured
 * one-argument callback, drops the callback's result and returns Unit. Both variants do the same.
 * ContinueWatchingItemContent builds one with variant 0 as a card's click callback.
 */
package app.ui2;

import app.home.ContentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCallbackAction implements Function0 {
    public final ContentItem item;
    public final Function1 callback;
    public final int variant;

    public ItemCallbackAction(Function1 func, ContentItem item, int i) {
        this.variant = i;
        this.callback = func;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
