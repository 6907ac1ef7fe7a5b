/*
 * A no-argument callback whose id picks one of three actions on captured values. Id 0 passes a
 * CatalogFilter to a callback unless the flag is set. Id 1 toggles a string in a Set held in
 * MutableState. Other ids add an ItemWrapper's item to a SnapshotStateList or remove it.
 */
package app.library.ui;

import app.catalog.CatalogFilter;
import app.ui.settings.ItemWrapper;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;
    public final boolean plus;

    public ToggleAction(int i, Object obj, Object obj2, boolean z) {
        this.id = i;
        this.plus = z;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                if (!plus) {
                    ((Function1) first).invoke((CatalogFilter) second);
                }
                return Unit.INSTANCE;
            case 1:
                String value = (String) first;
                MutableState state = (MutableState) second;
                // A set flag removes the value from the set, otherwise it is added.
                state.setValue(plus ? SetsKt.minus((Set) state.getValue(), value) : SetsKt.plus((Set) state.getValue(), value));
                return Unit.INSTANCE;
            default:
                final ItemWrapper value2 = (ItemWrapper) second;
                final androidx.compose.runtime.snapshots.SnapshotStateList list4 = (androidx.compose.runtime.snapshots.SnapshotStateList) first;
                if (plus) {
                    list4.remove(value2.item);
                } else {
                    // add appends without checking, so the same item can appear more than once.
                    list4.add(value2.item);
                }
                return Unit.INSTANCE;
        }
    }
}
