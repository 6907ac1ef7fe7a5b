/*
 * Looks up the element at the given index in the captured list and returns null instead of the
 * element. Both ids do the same thing, and the argument must be a Number.
 */
package app.library.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListIndexInvoker implements Function1 {
    public final int id;
    public final ArrayList list;

    public ListIndexInvoker(ArrayList arrayList, int i) {
        this.id = i;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        switch (this.id) {
            case 0:
                // The lookup still throws IndexOutOfBoundsException for a negative or too-large
                // index, for example 3 on a three-element list.
                this.list.get(intValue);
                return null;
            default:
                this.list.get(intValue);
                return null;
        }
    }
}
