package app.ui2;

import androidx.media3.exoplayer.ExoPlayer;

import display.refresh.TrailerPlayerPool;


/**
 * On dispose, removes the lifecycle observer, detaches the player listener, then releases the
 * pool, in that order.
 */
public final class PlayerDisposableEffect implements androidx.compose.runtime.DisposableEffectResult {
    public final TrailerPlayerPool trailerPlayerPool;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final androidx.lifecycle.LifecycleObserver lifecycleObserver;
    public final ExoPlayer player;
    public final PlayerStateListener playerStateListener;

    /**
     * The scope argument is not stored.
     */
    public PlayerDisposableEffect(androidx.compose.runtime.DisposableEffectScope disposableEffectScope, TrailerPlayerPool trailerPlayerPool, androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.LifecycleObserver lifecycleObserver, ExoPlayer exoPlayer, PlayerStateListener playerStateListener) {
        this.trailerPlayerPool = trailerPlayerPool;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
        this.player = exoPlayer;
        this.playerStateListener = playerStateListener;
    }

    @Override
    public final void dispose() {
        // Each cleanup step runs on its own; a failure in one does not stop the others.
        try {
            this.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleObserver);
            // The failure is discarded, so a failure in either step is neither rethrown nor
            // reported, and the next step still runs.
        } catch (Throwable th) {
        }
        try {
            this.player.removeListener(this.playerStateListener);
        } catch (Throwable th2) {
        }
        // The pool may be null, in which case release is skipped. This call is outside any try, so
        // an exception from it propagates to the caller.
        TrailerPlayerPool trailerPlayerPool2 = this.trailerPlayerPool;
        if (trailerPlayerPool2 != null) {
            trailerPlayerPool2.release();
        }
    }
}
