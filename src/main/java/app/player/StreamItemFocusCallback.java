package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A stream card's focus callback: once the card at index is focused, its key becomes the list's last focused key. */
public final class StreamItemFocusCallback implements Function1 {
    private final List keys;
    private final int index;
    private final MutableState selectedState;

    public StreamItemFocusCallback(List keys, int index, MutableState pendingState, MutableState selectedState, int kind) {
        this.keys = keys;
        this.index = index;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object state) {
        if (((FocusState) state).isFocused()) {
            selectedState.setValue(keys.get(index));
        }
        return Unit.INSTANCE;
    }
}
