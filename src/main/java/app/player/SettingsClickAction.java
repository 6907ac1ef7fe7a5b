/*
 * When invoked, writes one value into a single shared state holder, with kind choosing the value.
 * It may be a fixed true, false or null, a flip of the current Boolean, an increment of the
 * current number, or one of the BellebexFilterDialog constants.
 */
package app.player;

import app.ui.settings.BellebexFilterDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsClickAction implements Function0 {
    public final int kind;
    /**
     * Depending on kind, this holder receives Booleans, Integers, null or a BellebexFilterDialog
     * constant. The kind given at construction must suit the type of value the holder carries.
     */
    public final androidx.compose.runtime.MutableState state;

    public SettingsClickAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
            // Kinds 0, 1, 4, 5, 16, 24 and 27 set true. Kinds 6, 8, 15, 17, 18 and 19 set false.
            // Kinds 2, 7, 9 through 12, and 20 set null.
            switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:

                androidx.compose.runtime.MutableState mutableState = this.state;
                // Kinds 3, 13 and 14 flip the stored Boolean, so true becomes false. A null or
                // non-Boolean current value throws when it is cast or unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 13:

                androidx.compose.runtime.MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:

                androidx.compose.runtime.MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                // Kinds 21, 22, 23, 25 and 28 store SIZE_RANGE, MAX_PER_RESOLUTION,
                // MAX_PER_QUALITY, SORT and MAX_RESULTS respectively.
                this.state.setValue(BellebexFilterDialog.SIZE_RANGE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(BellebexFilterDialog.MAX_PER_RESOLUTION);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(BellebexFilterDialog.MAX_PER_QUALITY);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(BellebexFilterDialog.SORT);
                return Unit.INSTANCE;
            case 26:

                androidx.compose.runtime.MutableState mutableState4 = this.state;
                // Reads the current value as a Number and stores intValue plus one as an Integer,
                // so 4 becomes 5. Integer.MAX_VALUE wraps to Integer.MIN_VALUE, and a stored Long
                // or Double is narrowed to int first.
                mutableState4.setValue(Integer.valueOf(((Number) mutableState4.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(BellebexFilterDialog.MAX_RESULTS);
                return Unit.INSTANCE;
            default:
                // Any kind above 28, or any negative kind, clears the state to null.
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
