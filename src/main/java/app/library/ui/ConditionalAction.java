/*
 * Wraps a callback so it runs only under one value of the stored boolean, with the condition
 * chosen by id. Ids 0, 3 and 12 invoke the action only when the flag is false. Ids 1, 2 and 4
 * through 11, and every other id, invoke it only when the flag is true. Either way invoke returns
 * Unit and discards the action's own result.
 */
package app.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final Function0 action;
    public final boolean invert;
    public final int id;

    /**
     * The boolean is fixed at construction, so one instance always makes the same decision; a
     * different outcome needs a new instance.
     */
    public ConditionalAction(boolean z, Function0 function0, int i) {
        this.id = i;
        this.invert = z;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Example: with invert true, id 0 does nothing while id 5 calls the action; with invert
        // false the outcomes swap.
        switch (this.id) {
            case 0:
                if (!this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (!this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                if (!this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            // Ids outside 0 to 12, including negative ones, land here and behave like id 1.
            default:
                if (this.invert) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
