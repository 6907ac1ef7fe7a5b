/*
 * Writes to one captured MutableState when invoked: depending on caseId it sets a SettingsPage,
 * sets a fixed Boolean, or flips the Boolean the state holds. Writing a new value to a
 * MutableState makes Compose recompose the code that reads it.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int caseId;
    /**
     * Holds a SettingsPage for the page cases and a Boolean for the others. Nothing checks the
     * value type when writing, but the flipping cases cast what they read.
     */
    public final androidx.compose.runtime.MutableState $state;

    public StateSetterAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.caseId = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Page cases: 0, 1 and 26 select STREAMS; 2 to 12 select HOME_CONTENT; 13, 15 to 19 and 28
        // select HOME_LAYOUT; 24 selects FOCUSED_POSTER.
        switch (this.caseId) {
            case 0:
                this.$state.setValue(SettingsPage.STREAMS);
                return Unit.INSTANCE;
            case 1:
                this.$state.setValue(SettingsPage.STREAMS);
                return Unit.INSTANCE;
            case 2:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 3:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 4:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 5:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 6:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 7:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 8:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 9:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 10:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 11:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 12:
                this.$state.setValue(SettingsPage.HOME_CONTENT);
                return Unit.INSTANCE;
            case 13:
                this.$state.setValue(SettingsPage.HOME_LAYOUT);
                return Unit.INSTANCE;
            case 14:
                // Boolean cases: 14, 21 and 22 store false, 20 stores true, and 23, 25, 27 and
                // every id not matched flip the current value.
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.$state.setValue(SettingsPage.HOME_LAYOUT);
                return Unit.INSTANCE;
            case 16:
                this.$state.setValue(SettingsPage.HOME_LAYOUT);
                return Unit.INSTANCE;
            case 17:
                this.$state.setValue(SettingsPage.HOME_LAYOUT);
                return Unit.INSTANCE;
            case 18:
                this.$state.setValue(SettingsPage.HOME_LAYOUT);
                return Unit.INSTANCE;
            case 19:
                this.$state.setValue(SettingsPage.HOME_LAYOUT);
                return Unit.INSTANCE;
            case 20:
                // This is the only case that stores true unconditionally.
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                androidx.compose.runtime.MutableState mutableState = this.$state;
                // Flip example: a state holding true becomes false. getValue is cast to Boolean,
                // so a state holding a SettingsPage throws ClassCastException, and one holding
                // null throws NullPointerException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 24:
                // This is the only case that selects FOCUSED_POSTER.
                this.$state.setValue(SettingsPage.FOCUSED_POSTER);
                return Unit.INSTANCE;
            case 25:
                androidx.compose.runtime.MutableState mutableState2 = this.$state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 26:
                this.$state.setValue(SettingsPage.STREAMS);
                return Unit.INSTANCE;
            case 27:
                androidx.compose.runtime.MutableState mutableState3 = this.$state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 28:
                this.$state.setValue(SettingsPage.HOME_LAYOUT);
                return Unit.INSTANCE;
            default:
                // The default branch is reached by any caseId above 28 or below 0, and it flips
                // the value just like cases 23, 25 and 27.
                androidx.compose.runtime.MutableState mutableState4 = this.$state;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
