/*
 * When invoked, returns one of two player readings as a Long, chosen by kind. Both are read from
 * the owning PlayerViewModel at call time.
 */
package app.player;

import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

public final class BufferLatencyLambda implements Function0 {
    public final int kind;
    public final PlayerViewModel owner;

    public BufferLatencyLambda(PlayerViewModel playerViewModel, int i) {
        this.kind = i;
        this.owner = playerViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Player player = this.owner.getExoPlayer();
                if (player != null) {
                    // Buffered position minus current position; the result is -1 when player is
                    // null.
                    return Long.valueOf(player.getBufferedPosition() - player.getCurrentPosition());
                }
                return -1L;
            default:
                PlayerViewModel playerViewModel = this.owner;
                PlaybackProgress playbackProgress = playerViewModel.getPlaybackProgress().getValue();
                Long l = playerViewModel.getVideoSize();
                long j = 0;
                long longValue = l != null ? l.longValue() : 0L;
                long j2 = playbackProgress.getDuration();
                if (j2 > 0 && longValue > 0) {
                    long j3 = playbackProgress.getPosition();
                    if (j3 > 0) {
                        // Scales videoSize by position over duration in double arithmetic, then
                        // truncates. For example, videoSize 1000, position 30 and duration 120
                        // give 250. The result stays 0 when videoSize is null or any of the three
                        // values is not positive.
                        j = (long) ((double) longValue * j3 / j2);
                    }
                }
                return Long.valueOf(j);
        }
    }
}
