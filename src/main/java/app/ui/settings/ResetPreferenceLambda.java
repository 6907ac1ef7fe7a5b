/*
 * Writes one fixed value into a shared Compose MutableState each time it runs. The kind field
 * chooses that value: null, false, true or one of three SettingsPage constants. Several kinds
 * write the same value; for example, kinds 1, 3 and 4 all write false. MutableState is used raw,
 * so nothing checks at compile time that the state can hold the value its kind writes.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPreferenceLambda implements Function0 {

    public final int kind;
    /**
     * Owned by the caller. This object only writes to it and never reads it, so Compose code that
     * reads the state picks up the new value on its next recomposition.
     */
    public final androidx.compose.runtime.MutableState state;

    public ResetPreferenceLambda(final androidx.compose.runtime.MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
        // Kind 0 is the only branch that clears the state to null.
        case 0:
            this.state.setValue(null);
            return Unit.INSTANCE;
        case 1:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 2:
            this.state.setValue(true);
            return Unit.INSTANCE;
        case 3:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 4:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 5:
            this.state.setValue(true);
            return Unit.INSTANCE;
        case 6:
            this.state.setValue(true);
            return Unit.INSTANCE;
        case 7:
            this.state.setValue(true);
            return Unit.INSTANCE;
        case 8:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 9:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 10:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 11:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 12:
            // Kinds 12 to 14 all write POSTER_CARD_STYLE.
            this.state.setValue(SettingsPage.POSTER_CARD_STYLE);
            return Unit.INSTANCE;
        case 13:
            this.state.setValue(SettingsPage.POSTER_CARD_STYLE);
            return Unit.INSTANCE;
        case 14:
            this.state.setValue(SettingsPage.POSTER_CARD_STYLE);
            return Unit.INSTANCE;
        case 15:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 16:
            // Kinds 16 to 18 and 20 to 25 write CONTINUE_WATCHING, while kind 19 in the middle of
            // that range writes true.
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 17:
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 18:
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 19:
            this.state.setValue(true);
            return Unit.INSTANCE;
        case 20:
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 21:
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 22:
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 23:
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 24:
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 25:
            this.state.setValue(SettingsPage.CONTINUE_WATCHING);
            return Unit.INSTANCE;
        case 26:
            this.state.setValue(SettingsPage.STREAMS);
            return Unit.INSTANCE;
        case 27:
            this.state.setValue(false);
            return Unit.INSTANCE;
        case 28:
            this.state.setValue(true);
            return Unit.INSTANCE;
        // Any kind above 28 or below 0 lands here and writes STREAMS, the same value as kind 26.
        default:
            this.state.setValue(SettingsPage.STREAMS);
            return Unit.INSTANCE;
        }
    }
}
