package app.ui;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import h0.i_2;
import h0.p_2;
import h0.x_2;

/**
 * Kind 0 and every kind other than 1 return the same pair: the last entry's a (0 when g().m is
 * empty) and g().p.
 */
public final class ListStateSnapshot implements Function0 {

    public final x_2 owner;
    public final int kind;

    public ListStateSnapshot(x_2 state, int i) {
        this.kind = i;
        this.owner = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                i_2 listItemPosition = (i_2) CollectionsKt.lastOrNull(this.owner.g().m);
                int i = listItemPosition != null ? ((p_2) listItemPosition).a : 0;
                int i2 = this.owner.g().p;
                return TuplesKt.to(Integer.valueOf(i), Integer.valueOf(i2));
            case 1:
                // True when either counter h() is above zero.
                return Boolean.valueOf(this.owner.d.b.h() > 0 || this.owner.d.c.h() > 0);
            default:
                i_2 listItemPosition2 = (i_2) CollectionsKt.lastOrNull(this.owner.g().m);
                int i3 = listItemPosition2 != null ? ((p_2) listItemPosition2).a : 0;
                int i4 = this.owner.g().p;
                return TuplesKt.to(Integer.valueOf(i3), Integer.valueOf(i4));
        }
    }
}
