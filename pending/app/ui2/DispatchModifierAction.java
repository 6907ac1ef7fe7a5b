package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchModifierAction implements Function2 {
    public final w1.q_2 modifier;
    public final long color;
    public final int variant;

    /**
     * The variant picks the alert piece: 0 calls the title, 1 the message, and any other value the
     * actions. The third argument is not stored.
     */
    public DispatchModifierAction(w1.q_2 modifier, long j, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.variant) {
            case 0:
                g1.o_2 composer = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                // The changed flags are a fixed 7 in every branch, whatever the caller composed
                // with.
                int updateChangedFlags = g1.i_2.I(7);
                long j = this.color;
                i = updateChangedFlags;
                AlertDialogKt.AlertTitle(i, j, composer, this.modifier);
                return Unit.INSTANCE;
            case 1:
                g1.o_2 composer2 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = g1.i_2.I(7);
                long j2 = this.color;
                i = updateChangedFlags2;
                AlertDialogKt.AlertMessage(i, j2, composer2, this.modifier);
                return Unit.INSTANCE;
            default:
                g1.o_2 composer3 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = g1.i_2.I(7);
                long j3 = this.color;
                i = updateChangedFlags3;
                AlertDialogKt.AlertActions(i, j3, composer3, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
