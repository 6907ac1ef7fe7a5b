package app.ui2;

import app.ui.detail.DetailContentRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiActionLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final long time;
    public final int flags;

    /**
     * This constructor always sets variant 6, so invoke takes the default branch and target holds
     * a String. The first argument is not stored.
     */
    public MultiActionLambda(int i, int extra, long j, String str) {
        this.variant = 6;
        this.target = str;
        this.time = j;
        this.flags = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 5 cast target to a modifier and call one alert piece each. Any other
        // variant casts it to a String, so a modifier built with variant 6 or higher fails its
        // cast.
        switch (this.variant) {
            case 0:
                w1.q_2 modifier = (w1.q_2) this.target;
                g1.o_2 composer = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                // In the modifier branches, bit 0 is forced into the stored flags, e.g. 4 becomes
                // 5.
                AlertDialogKt.AlertIcon(g1.i_2.I(this.flags | 1), this.time, composer, modifier);
                return Unit.INSTANCE;
            case 1:
                w1.q_2 modifier2 = (w1.q_2) this.target;
                g1.o_2 composer2 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertBody(g1.i_2.I(this.flags | 1), this.time, composer2, modifier2);
                return Unit.INSTANCE;
            case 2:
                w1.q_2 modifier3 = (w1.q_2) this.target;
                g1.o_2 composer3 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertButtons(g1.i_2.I(this.flags | 1), this.time, composer3, modifier3);
                return Unit.INSTANCE;
            case 3:
                w1.q_2 modifier4 = (w1.q_2) this.target;
                g1.o_2 composer4 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertHeader(g1.i_2.I(this.flags | 1), this.time, composer4, modifier4);
                return Unit.INSTANCE;
            case 4:
                w1.q_2 modifier5 = (w1.q_2) this.target;
                g1.o_2 composer5 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertFooter(g1.i_2.I(this.flags | 1), this.time, composer5, modifier5);
                return Unit.INSTANCE;
            case 5:
                w1.q_2 modifier6 = (w1.q_2) this.target;
                g1.o_2 composer6 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertContent(g1.i_2.I(this.flags | 1), this.time, composer6, modifier6);
                return Unit.INSTANCE;
            default:
                String str = (String) this.target;
                g1.o_2 composer7 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                // Here the stored flags go through unchanged as the last argument, and the changed
                // value is a fixed 1.
                DetailContentRenderer.SemanticLabel(str, this.time, composer7, g1.i_2.I(1), this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The variant comes from the last argument. Only 0 to 5 match a modifier-typed target.
     */
    public MultiActionLambda(w1.q_2 modifier, long j, int i, int i2) {
        this.variant = i2;
        this.target = modifier;
        this.time = j;
        this.flags = i;
    }
}
