package app.nav;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedStateReset implements Function0 {
    public final int kind;
    public final androidx.lifecycle.q0_2 savedStateHandle;

    public SavedStateReset(androidx.lifecycle.q0_2 savedStateHandle, int kind) {
        this.kind = kind;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Kind 0 resets only "restoreSourceSelection" to false. Every other kind writes null to
        // both return-focus keys together, season first.
        switch (kind) {
            case 0:
                androidx.lifecycle.q0_2 resetHandle = savedStateHandle;
                resetHandle.c("restoreSourceSelection", Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                androidx.lifecycle.q0_2 focusHandle = savedStateHandle;
                focusHandle.c("returnFocusSeason", null);
                focusHandle.c("returnFocusEpisode", null);
                return Unit.INSTANCE;
        }
    }
}
