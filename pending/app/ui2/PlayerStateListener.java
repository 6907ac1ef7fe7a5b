package app.ui2;

import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

/**
 * Forwards player events to callbacks that are read through getValue on every event, so whichever
 * callback is held at that moment is the one invoked.
 */
public final class PlayerStateListener implements Player.Listener {
    public final g1.k1_2 onEndedState;
    public final g1.k1_2 firstFrameRendered;
    public final g1.k1_2 onFirstFrameState;

    public PlayerStateListener(g1.k1_2 mutableState, g1.k1_2 mutableState2, g1.k1_2 mutableState3) {
        this.onEndedState = mutableState;
        this.firstFrameRendered = mutableState2;
        this.onFirstFrameState = mutableState3;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        // Player.STATE_ENDED
        if (i == 4) {
            ((Function0) this.onEndedState.getValue()).invoke();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRenderedFirstFrame() {
        // The flag is set to true before the callback runs, so the callback already sees it as
        // true.
        g1.k1_2 mutableState = this.firstFrameRendered;
        Boolean bool = true;
        mutableState.setValue(bool);
        ((Function0) this.onFirstFrameState.getValue()).invoke();
    }
}
