/*
 * Resets entries in a SavedStateHandle when invoked: kind 0 turns "restoreSourceSelection" back to
 * false, and every other kind clears "returnFocusSeason" and "returnFocusEpisode".
 */
package app.nav;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedStateReset implements Function0 {
    public final int kind;
    public final androidx.lifecycle.SavedStateHandle savedStateHandle;

    public SavedStateReset(androidx.lifecycle.SavedStateHandle savedStateHandle, int kind) {
        this.kind = kind;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                androidx.lifecycle.SavedStateHandle resetHandle = savedStateHandle;
                resetHandle.set("restoreSourceSelection", Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                androidx.lifecycle.SavedStateHandle focusHandle = savedStateHandle;
                // Setting null keeps the keys in the handle with null values instead of removing
                // them; get() returns null either way.
                focusHandle.set("returnFocusSeason", null);
                focusHandle.set("returnFocusEpisode", null);
                return Unit.INSTANCE;
        }
    }
}
