package app.ui2;

import app.coroutines2.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ComposeUtils.ImdbLogo with the stored arguments. The incoming Integer is only
 * null-checked.
 */
public final class ComposableCallContent implements Function2 {
    public final int $$changed;
    public final w1.q_2 $label;
    public final w1.q_2 $modifier;
    public final h3.r0_2 $seed;
    public final long $style;

    public ComposableCallContent(w1.q_2 modifier, h3.r0_2 seed, long style, w1.q_2 label, int changed) {
        this.$modifier = modifier;
        this.$seed = seed;
        this.$style = style;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        g1.o_2 composer = (g1.o_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the stored flag word before I.
        ComposeUtils.ImdbLogo(this.$modifier, this.$seed, this.$style, this.$label, composer, g1.i_2.I(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
