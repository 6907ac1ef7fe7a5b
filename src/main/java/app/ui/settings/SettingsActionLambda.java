/*
 * Builds a no-argument action that marks one Compose MutableState as the chosen one among
 * twenty-one. On invoke it calls BellebexActionState.resetAll with all twenty-one states, placing
 * target at a position fixed by id and keeping flag1 through flag20 in ascending order around it,
 * then writes TRUE into target. The states are held by reference, so these writes reach every
 * other holder of the same state objects, and Compose readers of them see the change.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsActionLambda implements Function0 {
    /**
     * Selects which argument position of resetAll receives target; it is not checked, and any
     * value outside 0 to 18 takes the default branch.
     */
    public final int id;
    /**
     * The state that ends up TRUE after invoke, whatever resetAll did to it.
     */
    public final MutableState target;
    /**
     * flag1 to flag20 always reach resetAll in this numeric order; only target's position among
     * them changes between branches.
     */
    public final MutableState flag1;
    public final MutableState flag2;
    public final MutableState flag3;
    public final MutableState flag4;
    public final MutableState flag5;
    public final MutableState flag6;
    public final MutableState flag7;
    public final MutableState flag8;
    public final MutableState flag9;
    public final MutableState flag10;
    public final MutableState flag11;
    public final MutableState flag12;
    public final MutableState flag13;
    public final MutableState flag14;
    public final MutableState flag15;
    public final MutableState flag16;
    public final MutableState flag17;
    public final MutableState flag18;
    public final MutableState flag19;
    public final MutableState flag20;

    /**
     * target comes first and id last here, unlike the field order; each argument is stored as
     * given, with no checks.
     */
    public SettingsActionLambda(MutableState target, MutableState flag1, MutableState flag2, MutableState flag3, MutableState flag4, MutableState flag5,
            MutableState flag6, MutableState flag7, MutableState flag8, MutableState flag9, MutableState flag10, MutableState flag11, MutableState flag12, MutableState flag13,
            MutableState flag14, MutableState flag15, MutableState flag16, MutableState flag17, MutableState flag18, MutableState flag19, MutableState flag20, int id) {
        this.id = id;
        this.target = target;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.flag7 = flag7;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
        this.flag17 = flag17;
        this.flag18 = flag18;
        this.flag19 = flag19;
        this.flag20 = flag20;
    }

    // Passes all states to resetAll, with the target state at the slot chosen by id, then sets the target.
    @Override
    public final Object invoke() {
        // The mapping from id to the zero-based position of target is not sequential: ids 0 to 2
        // give positions 0 to 2, ids 4 and 5 give 3 and 4, ids 14 to 16 give 5 to 7, id 18 gives
        // 8, the default gives 9, id 17 gives 10, ids 6 to 12 give 11 to 17, id 3 gives 18 and id
        // 13 gives 19. Each position from 0 to 19 is used by exactly one branch, and the last
        // position, 20, is never given to target.
        switch (this.id) {
            // Target goes first, so flag1 to flag20 occupy positions 1 to 20.
            case 0:
                BellebexActionState.resetAll(target, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                // Written after resetAll returns, so this TRUE is the final value of target for
                // this call even if resetAll changed it.
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                BellebexActionState.resetAll(flag1, target, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                BellebexActionState.resetAll(flag1, flag2, target, flag3, flag4, flag5, flag6, flag7, flag8, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Worked case: id 3 places target after flag18, at position 18 of 0 to 20, so only
            // flag19 and flag20 follow it.
            case 3:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, target, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                BellebexActionState.resetAll(flag1, flag2, flag3, target, flag4, flag5, flag6, flag7, flag8, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, target, flag5, flag6, flag7, flag8, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // id 6 inserts target between flag11 and flag12, position 11; ids 7 to 12 each move it
            // one step further right.
            case 6:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, target, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, flag12, target, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, flag12, flag13, target, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, flag12, flag13, flag14, target, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, flag12, flag13, flag14, flag15, target, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, flag12, flag13, flag14, flag15, flag16, target, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, flag12, flag13, flag14, flag15, flag16, flag17, target, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // id 13 gives the rightmost slot target ever takes, position 19, just before flag20.
            case 13:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, target, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // id 14 puts target between flag5 and flag6, position 5, the next slot after those
            // used by ids 0 to 5.
            case 14:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, target, flag6, flag7, flag8, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, target, flag7, flag8, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, target, flag8, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // id 17 puts target between flag10 and flag11, position 10.
            case 17:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
                        target, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // id 18 puts target between flag8 and flag9, position 8.
            case 18:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, target, flag9,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Reached for id 19 and for every other unlisted value, negative ones included; target
            // goes between flag9 and flag10, position 9.
            default:
                BellebexActionState.resetAll(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, target,
                        flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20);
                // Every branch ends the same way and returns Unit.INSTANCE, so the caller gets no
                // sign of which position was used.
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
