package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument handler that passes the captured action and twelve state holders to
 * DetailScreenKt.resetAndInvoke.
 */
public final class ScreenActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;
    public final g1.s1_2 pairStateA;
    public final g1.s1_2 pairStateB;
    public final g1.k1_2 stateA;
    public final g1.k1_2 stateB;
    public final g1.k1_2 stateC;
    public final g1.k1_2 stateD;
    public final g1.k1_2 stateE;
    public final g1.k1_2 stateF;
    public final g1.k1_2 stateG;
    public final g1.s1_2 pairStateC;
    public final g1.s1_2 pairStateD;
    public final g1.k1_2 stateH;

    /**
     * The holders are stored and passed on by position. Four share type g1.s1_2 and eight share
     * g1.k1_2, so swapping two of the same type still compiles but sends the wrong holder. kind
     * comes last, after the captures.
     */
    public ScreenActionLambda(Function0 action, g1.s1_2 pairStateA, g1.s1_2 pairStateB, g1.k1_2 stateA, g1.k1_2 stateB, g1.k1_2 stateC, g1.k1_2 stateD, g1.k1_2 stateE, g1.k1_2 stateF, g1.k1_2 stateG, g1.s1_2 pairStateC, g1.s1_2 pairStateD, g1.k1_2 stateH, int kind) {
        this.kind = kind;
        this.action = action;
        this.pairStateA = pairStateA;
        this.pairStateB = pairStateB;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.pairStateC = pairStateC;
        this.pairStateD = pairStateD;
        this.stateH = stateH;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind, and any unknown value through default, makes the same call, so kind does not
        // change behavior.
        switch(this.kind) {
            case 0: {
                DetailScreenKt.resetAndInvoke(action, pairStateA, pairStateB, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pairStateC, pairStateD, stateH);
                return Unit.INSTANCE;
            }
            case 1: {
                DetailScreenKt.resetAndInvoke(action, pairStateA, pairStateB, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pairStateC, pairStateD, stateH);
                return Unit.INSTANCE;
            }
            case 2: {
                DetailScreenKt.resetAndInvoke(action, pairStateA, pairStateB, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pairStateC, pairStateD, stateH);
                return Unit.INSTANCE;
            }
            case 3: {
                DetailScreenKt.resetAndInvoke(action, pairStateA, pairStateB, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pairStateC, pairStateD, stateH);
                return Unit.INSTANCE;
            }
            case 4: {
                DetailScreenKt.resetAndInvoke(action, pairStateA, pairStateB, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pairStateC, pairStateD, stateH);
                return Unit.INSTANCE;
            }
            case 5: {
                DetailScreenKt.resetAndInvoke(action, pairStateA, pairStateB, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pairStateC, pairStateD, stateH);
                return Unit.INSTANCE;
            }
            case 6: {
                DetailScreenKt.resetAndInvoke(action, pairStateA, pairStateB, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pairStateC, pairStateD, stateH);
                return Unit.INSTANCE;
            }
            default: {
                DetailScreenKt.resetAndInvoke(action, pairStateA, pairStateB, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pairStateC, pairStateD, stateH);
                return Unit.INSTANCE;
            }
        }
    }
}
