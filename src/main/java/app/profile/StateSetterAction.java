/*
 * A handler that delivers a fixed int. Kinds 0 and 1 store it boxed in a MutableState. Kind 2,
 * which the ValueHolder constructor always sets, passes it to the indexHandler of the
 * DataStoreSerializer held in that ValueHolder.
 */
package app.profile;

import androidx.compose.runtime.MutableState;
import app.ui.settings.ValueHolder;

import datastore.DataStoreSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int value;
    /**
     * target is a MutableState or a ValueHolder depending on the constructor, and invoke casts it
     * according to kind. A MutableState built with kind 2 or above therefore throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public StateSetterAction(int i, ValueHolder valueHolder) {
        this.kind = 2;
        this.target = valueHolder;
        this.value = i;
    }

    public StateSetterAction(int i, MutableState mutableState, int i2) {
        this.kind = i2;
        this.value = i;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this returns whatever handle returns instead of Unit.
                return ((DataStoreSerializer) ((ValueHolder) this.target).getValue()).indexHandler.handle(this.value);
        }
    }
}
