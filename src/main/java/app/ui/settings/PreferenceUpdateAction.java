/*
 * Applies one fixed update to a MutableState when invoked, and the kind chooses which. The update
 * sets the state to true or false, clears it to an empty set, negates its current Boolean or
 * selects a SettingsSection. Many kinds share an effect: 0 and 1 both write true, 2 and 4 write
 * false, and 5, 7, 9, 12, 14, 16 and 28 negate. The section kinds also repeat, such as 13, 17, 24
 * and 25 for STREAM_SELECTION. The state is untyped, so the caller must pair each kind with a
 * state whose value type suits it. Each call returns Unit.INSTANCE.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class PreferenceUpdateAction implements Function0 {
    // Selects which update invoke() applies to the state.
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The kind is not checked, so a value outside 0 to 28 falls into the default case; for example
     * 40 writes SettingsSection.GENERAL.
     */
    public PreferenceUpdateAction(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 replaces the value with an empty set rather than a Boolean or a section.
                this.state.setValue(SetsKt.emptySet());
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5: {
                androidx.compose.runtime.MutableState current = this.state;
                // Reads the current value and writes its negation, so true becomes false and two
                // calls restore the starting value. A null value fails on unboxing with
                // NullPointerException, and a non-Boolean value fails with ClassCastException.
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 6:
                // Kinds 6 and 18 both select SUBTITLES, kinds 8 and 27 both select P2P, and kinds
                // 15 and 19 both select AUDIO_TRAILER.
                this.state.setValue(SettingsSection.SUBTITLES);
                return Unit.INSTANCE;
            case 7: {
                androidx.compose.runtime.MutableState current = this.state;
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 8:
                this.state.setValue(SettingsSection.P2P);
                return Unit.INSTANCE;
            case 9: {
                androidx.compose.runtime.MutableState current = this.state;
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 10:
                // Kind 10 is the only kind that selects BUFFER_NETWORK.
                this.state.setValue(SettingsSection.BUFFER_NETWORK);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(SettingsSection.GENERAL);
                return Unit.INSTANCE;
            case 12: {
                androidx.compose.runtime.MutableState current = this.state;
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 13:
                this.state.setValue(SettingsSection.STREAM_SELECTION);
                return Unit.INSTANCE;
            case 14: {
                androidx.compose.runtime.MutableState current = this.state;
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 15:
                this.state.setValue(SettingsSection.AUDIO_TRAILER);
                return Unit.INSTANCE;
            case 16: {
                androidx.compose.runtime.MutableState current = this.state;
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 17:
                this.state.setValue(SettingsSection.STREAM_SELECTION);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(SettingsSection.SUBTITLES);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(SettingsSection.AUDIO_TRAILER);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(SettingsSection.GENERAL);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(SettingsSection.GENERAL);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(SettingsSection.GENERAL);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(SettingsSection.GENERAL);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(SettingsSection.STREAM_SELECTION);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(SettingsSection.STREAM_SELECTION);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(SettingsSection.GENERAL);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(SettingsSection.P2P);
                return Unit.INSTANCE;
            case 28: {
                androidx.compose.runtime.MutableState current = this.state;
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            // Besides out-of-range kinds, GENERAL is also written by kinds 11, 20 to 23 and 26.
            default:
                this.state.setValue(SettingsSection.GENERAL);
                return Unit.INSTANCE;
        }
    }
}
