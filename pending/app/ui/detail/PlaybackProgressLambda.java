package app.ui.detail;

import com.sysalin.tv.domain.model.Video;
import com.sysalin.tv.domain.model.WatchProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of DpadKeysKt.handleProgress and replays them in field order with a
 * composer. The three b2.a0_2 fields and the several Function0 and boolean fields share types, so
 * swapping a pair compiles but misroutes.
 */
public final class PlaybackProgressLambda implements Function2 {
    public final Video video;
    public final WatchProgress progress;
    public final Double durationSeconds;
    public final boolean isPlaying;
    public final boolean isSeeking;
    public final boolean isBuffering;
    public final RowConfig playerState;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onPause;
    public final b2.a0_2 stateA;
    public final b2.a0_2 stateB;
    public final b2.a0_2 stateC;
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function0 onSeek;
    public final kotlin.jvm.functions.Function0 onFinish;

    /**
     * Parameters map to fields by position only, whatever their names, and the final int is
     * accepted but not stored.
     */
    public PlaybackProgressLambda(
            Video snapshotStateList,
            WatchProgress getDetailsJob2,
            Double onRatingLoaded2,
            boolean selectedEpisodeId,
            boolean streams,
            boolean canSelectNewSeason,
            RowConfig canSelectEpisodeForSelectedSeason,
            kotlin.jvm.functions.Function0 toggleSeason,
            kotlin.jvm.functions.Function0 selectSeason,
            b2.a0_2 newSeasonIndex,
            b2.a0_2 spec,
            b2.a0_2 index,
            boolean isSeasonCountInvalid,
            kotlin.jvm.functions.Function0 getEpisodes,
            kotlin.jvm.functions.Function0 updateStreamsIfNeeded,
            int countI1) {
        this.video = snapshotStateList;
        this.progress = getDetailsJob2;
        // durationSeconds is a boxed Double passed on without unboxing here, so a null reaches
        // handleProgress as is.
        this.durationSeconds = onRatingLoaded2;
        this.isPlaying = selectedEpisodeId;
        this.isSeeking = streams;
        this.isBuffering = canSelectNewSeason;
        this.playerState = canSelectEpisodeForSelectedSeason;
        this.onPlay = toggleSeason;
        this.onPause = selectSeason;
        this.stateA = newSeasonIndex;
        this.stateB = spec;
        this.stateC = index;
        this.isEnabled = isSeasonCountInvalid;
        this.onSeek = getEpisodes;
        this.onFinish = updateStreamsIfNeeded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        g1.o_2 composer = (g1.o_2) composerArg;
        // The flag value always has only bit 0 set (1), and nothing captured here changes it.
        DpadKeysKt.handleProgress(
                video, progress, durationSeconds, isPlaying, isSeeking, isBuffering,
                playerState, onPlay, onPause, stateA, stateB, stateC,
                isEnabled, onSeek, onFinish, composer, g1.i_2.I(0b00000000_00000000_00000000_00000001));
        return Unit.INSTANCE;
    }
}
