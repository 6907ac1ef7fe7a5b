/*
 * Packs an action and twelve Compose state holders into a no-argument callback. When run, it
 * passes all thirteen in a fixed order to DetailScreenKt.resetAndInvoke and returns Unit. All
 * eight branches make the identical call, so kind does not change the behaviour; a kind meant to
 * act differently would need its own branch. The holders themselves are passed, not their current
 * values, so resetAndInvoke works on whatever they hold when the callback runs.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;
    /**
     * pairStateA and pairStateB go second and third, while pairStateC and pairStateD go eleventh
     * and twelfth, after stateG, so the int holders are not grouped together in the call.
     */
    public final androidx.compose.runtime.MutableIntState pairStateA;
    public final androidx.compose.runtime.MutableIntState pairStateB;
    /**
     * stateA to stateG fill positions four to ten in letter order.
     */
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final androidx.compose.runtime.MutableState stateC;
    public final androidx.compose.runtime.MutableState stateD;
    public final androidx.compose.runtime.MutableState stateE;
    public final androidx.compose.runtime.MutableState stateF;
    public final androidx.compose.runtime.MutableState stateG;
    public final androidx.compose.runtime.MutableIntState pairStateC;
    public final androidx.compose.runtime.MutableIntState pairStateD;
    /**
     * The only MutableState placed after the int holders; it is the last argument.
     */
    public final androidx.compose.runtime.MutableState stateH;

    /**
     * The holders are stored and passed on by position. Four share type androidx.compose.runtime.MutableIntState and eight share
     * androidx.compose.runtime.MutableState, so swapping two of the same type still compiles but sends the wrong holder. kind
     * comes last, after the captures.
     */
    public ScreenActionLambda(Function0 action, androidx.compose.runtime.MutableIntState pairStateA, androidx.compose.runtime.MutableIntState pairStateB, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, androidx.compose.runtime.MutableState stateC, androidx.compose.runtime.MutableState stateD, androidx.compose.runtime.MutableState stateE, androidx.compose.runtime.MutableState stateF, androidx.compose.runtime.MutableState stateG, androidx.compose.runtime.MutableIntState pairStateC, androidx.compose.runtime.MutableIntState pairStateD, androidx.compose.runtime.MutableState stateH, int kind) {
        // kind is stored first here though it is the last constructor parameter; assignment order
        // has no effect, since nothing is read until invoke.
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
        // kind only picks a branch; since the branches are identical, any value, including a
        // negative one, leads to the same call.
        switch(this.kind) {
            case 0: {
                // Fields are final, so each run sends the same holder objects captured at
                // construction.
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
