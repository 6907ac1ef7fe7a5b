package app.ui2;

import app.coroutines2.PreferenceStore;
import app.setup.ErrorText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final w1.q_2 modifier;
    public final int variant;
    public final int flags;

    /**
     * This constructor sets variant 1. Its int is kept as flags and gets bit 0 forced on before
     * ErrorText.Show, e.g. 6 becomes 7.
     */
    public TextButtonLambda(String str, Function0 function0, w1.q_2 modifier, int i) {
        this.variant = 1;
        this.label = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i;
    }

    /**
     * This constructor sets variant 0. Only the second int is kept, and it is passed unchanged as
     * the last argument to PreferenceButton.
     */
    public TextButtonLambda(String str, Function0 function0, w1.q_2 modifier, int i, int i2) {
        this.variant = 0;
        this.label = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                g1.o_2 composer = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                // Changed flags are a fixed 1 in this branch, whatever was stored.
                int updateChangedFlags = g1.i_2.I(1);
                PreferenceStore.PreferenceButton(this.label, this.onClick, this.modifier, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                g1.o_2 composer2 = (g1.o_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = g1.i_2.I(this.flags | 1);
                ErrorText.Show(this.label, this.onClick, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
