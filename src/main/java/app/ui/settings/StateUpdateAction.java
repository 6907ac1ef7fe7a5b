/*
 * Applies one fixed action to a MutableState when invoked, and the kind chooses which. Most kinds
 * write a fixed value (true, false, null or a HomeLayout) and return Unit.INSTANCE, while kinds 2,
 * 3 and 8 instead return the LayoutCoordinates the state holds. Kinds 1, 4, 5, 12, 14, 15 and 19
 * write true, and kinds 0, 13 and 16 write false. Kinds 6, 7, 17 and 18 and the default case write
 * null.
 */
package app.ui.settings;

import com.sysalin.tv.domain.model.HomeLayout;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    // Selects which update invoke() applies to the state.
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The kind is not checked, so for example 25 reaches the default case and clears the state to
     * null.
     */
    public StateUpdateAction(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Kinds 2, 3 and 8 only read and never write. The state must already hold a androidx.compose.ui.layout.LayoutCoordinates;
            // any other type fails the cast with ClassCastException.
            case 2: {
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                // A non-null value is returned as is. For null, the helper raises
                // IllegalStateException with the message Required value was null. If the helper
                // ever returned, the KotlinNothingValueException below would be thrown instead, so
                // these kinds never return null.
                if (value != null) {
                    return value;
                }
                androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            }
            case 3: {
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (value != null) {
                    return value;
                }
                androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            }
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                // After a null write, kinds 2, 3 and 8 invoked on the same state would throw
                // IllegalStateException.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8: {
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (value != null) {
                    return value;
                }
                androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            }
            case 9:
                // Kinds 9, 10 and 11 write MODERN, GRID and CLASSIC, the same order as
                // SettingsSelectionAction kinds 5 to 7, but into local state rather than the view
                // model.
                this.state.setValue(HomeLayout.MODERN);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(HomeLayout.GRID);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(HomeLayout.CLASSIC);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
