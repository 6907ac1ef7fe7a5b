/*
 * Click action that overwrites the final element of a snapshot list, then lets
 * T9KeyboardKt.updateQuery recompute the query from the updated lists and three states.
 */
package app.search;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Replaces the last entry with the new name, then refreshes the query.
public final class ListEntryUpdater implements Function0 {

    public final androidx.compose.runtime.snapshots.SnapshotStateList names;
    public final String newName;
    public final androidx.compose.runtime.snapshots.SnapshotStateList otherNames;
    public final Function1 onChange;
    public final List list;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public ListEntryUpdater(androidx.compose.runtime.snapshots.SnapshotStateList names, String newName, androidx.compose.runtime.snapshots.SnapshotStateList otherNames,
            Function1 onChange, List list, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.names = names;
        this.newName = newName;
        this.otherNames = otherNames;
        this.onChange = onChange;
        this.list = list;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke() {
        // names must be non-empty, because getLastIndex returns -1 for an empty list and set then
        // throws. The replacement must come first since updateQuery receives names and has to see
        // newName. For ["a","b"] and newName "c", the list becomes ["a","c"].
        names.set(CollectionsKt.getLastIndex(names), newName);
        T9KeyboardKt.updateQuery(otherNames, onChange, list, names, stateA, stateB, stateC);
        return Unit.INSTANCE;
    }
}
