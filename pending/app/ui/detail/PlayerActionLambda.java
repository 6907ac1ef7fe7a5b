package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that redraws CommentOverlayActions with the captured title, flag, five list
 * states and callback.
 */
public final class PlayerActionLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final b2.a0_2 listStateA;
    public final b2.a0_2 listStateB;
    public final b2.a0_2 listStateC;
    public final b2.a0_2 listStateD;
    public final b2.a0_2 listStateE;
    public final Function0 onAction;
    public final int changedBits;

    public PlayerActionLambda(String title, boolean enabled, b2.a0_2 listStateA, b2.a0_2 listStateB, b2.a0_2 listStateC, b2.a0_2 listStateD, b2.a0_2 listStateE, Function0 onAction, int changedBits) {
        this.title = title;
        this.enabled = enabled;
        this.listStateA = listStateA;
        this.listStateB = listStateB;
        this.listStateC = listStateC;
        this.listStateD = listStateD;
        this.listStateE = listStateE;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a g1.o_2 and changedArg a Number, or the casts throw.
        g1.o_2 composer = (g1.o_2) composerArg;
        ((Number) changedArg).intValue();
        // changedBits is ORed with 1 before it is passed on: 6 becomes 7, and 7 stays 7.
        CommentOverlayEvent.CommentOverlayActions(title, enabled, listStateA, listStateB, listStateC, listStateD, listStateE, onAction, composer, g1.i_2.I(changedBits | 1));
        return Unit.INSTANCE;
    }
}
