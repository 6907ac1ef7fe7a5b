/*
 * Defers calling action with a fixed ContentItem until invoke runs, then returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeItemLambda implements Function0 {
    public final int kind;
    public final Function1 action;
    public final ContentItem item;

    public InvokeItemLambda(Function1 action, ContentItem item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind has no effect on what invoke does.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
