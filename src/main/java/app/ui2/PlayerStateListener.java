/*
 * Bridges Media3 player callbacks into Compose state. When playback ends it runs the function held
 * in onEndedState. On the first rendered frame it sets firstFrameRendered to true and then runs
 * the function held in onFirstFrameState.
 */
package app.ui2;

import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

public final class PlayerStateListener implements Player.Listener {
    public final androidx.compose.runtime.MutableState onEndedState;
    public final androidx.compose.runtime.MutableState firstFrameRendered;
    public final androidx.compose.runtime.MutableState onFirstFrameState;

    public PlayerStateListener(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.onEndedState = mutableState;
        this.firstFrameRendered = mutableState2;
        this.onFirstFrameState = mutableState3;
    }

    /**
     * The function is read from its state when the event fires, so whatever Function0 the state
     * holds at that moment runs. Every other playback state is ignored.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        // Player.STATE_ENDED
        if (i == 4) {
            ((Function0) this.onEndedState.getValue()).invoke();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRenderedFirstFrame() {
        // The flag is written before the callback runs, so the callback already sees
        // firstFrameRendered as true.
        androidx.compose.runtime.MutableState mutableState = this.firstFrameRendered;
        Boolean bool = true;
        mutableState.setValue(bool);
        ((Function0) this.onFirstFrameState.getValue()).invoke();
    }
}
