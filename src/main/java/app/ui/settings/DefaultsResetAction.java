/*
 * Bundles many small click handlers into one Function0 whose kind, set once at construction,
 * decides what happens to a single captured MutableState: store a SettingsPage, flip a Boolean, or
 * write a fixed Boolean. What a kind means depends on the state it is paired with, so page kinds
 * need a state that holds SettingsPage values and the rest need a Boolean state. Every branch
 * returns Unit, matching Kotlin's () -> Unit.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultsResetAction implements Function0 {

    /**
     * Fixed switch selector; values outside 0 to 28 all land in the default branch.
     */
    public final int kind;

    /**
     * A MutableState write notifies the composables that read it, so each write here triggers
     * their recomposition.
     */
    public final MutableState state;

    public DefaultsResetAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 4 and 6 each store a different SettingsPage, kinds 8 to 12 and 14 to
                // 16 all store DETAIL_PAGE, and 17, 18 and 20 to 22 all store FOCUSED_POSTER.
                this.state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.state;
                // Kinds 1, 3 and 5 read the value and write back its negation, so true becomes
                // false. The cast needs a Boolean: a null or non-Boolean value throws instead of
                // being toggled.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(SettingsPage.POSTER_CARD_STYLE);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(SettingsPage.CONTINUE_WATCHING);
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 7:
                // These kinds ignore the current value. Kinds 7, 13, 23 and 25 and the default
                // write TRUE, while 19, 24, 26, 27 and 28 write FALSE, so repeated clicks leave
                // the state unchanged.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(SettingsPage.DETAIL_PAGE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(SettingsPage.FOCUSED_POSTER);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(SettingsPage.FOCUSED_POSTER);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(SettingsPage.FOCUSED_POSTER);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(SettingsPage.FOCUSED_POSTER);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(SettingsPage.FOCUSED_POSTER);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
