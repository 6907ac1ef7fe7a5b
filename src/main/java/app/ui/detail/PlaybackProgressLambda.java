/*
 * The constructor copies its parameters into fields position by position, and invoke hands those
 * fields to DpadKeysKt.handleProgress together with the composer and a changed word fixed at
 * updateChangedFlags(1). Every field is final, so one instance always replays the same references.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.Video;
import com.sysalin.tv.domain.model.WatchProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of DpadKeysKt.handleProgress and replays them in field order with a
 * composer. The three androidx.compose.ui.focus.FocusRequester fields and the several Function0 and boolean fields share types, so
 * swapping a pair compiles but misroutes.
 */
public final class PlaybackProgressLambda implements Function2 {
    public final Video video;
    public final WatchProgress progress;
    /**
     * durationSeconds is a boxed Double from onRatingLoaded2, so null can be captured and is
     * passed on without unboxing.
     */
    public final Double durationSeconds;
    /**
     * isPlaying, isSeeking and isBuffering are filled from selectedEpisodeId, streams and
     * canSelectNewSeason, whose names differ from the fields they fill.
     */
    public final boolean isPlaying;
    public final boolean isSeeking;
    public final boolean isBuffering;
    /**
     * playerState is a RowConfig taken from canSelectEpisodeForSelectedSeason.
     */
    public final RowConfig playerState;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onPause;
    /**
     * stateA, stateB and stateC take newSeasonIndex, spec and index in that order and are passed
     * to handleProgress in the same order.
     */
    public final androidx.compose.ui.focus.FocusRequester stateA;
    public final androidx.compose.ui.focus.FocusRequester stateB;
    public final androidx.compose.ui.focus.FocusRequester stateC;
    public final boolean isEnabled;
    /**
     * onSeek and onFinish come from getEpisodes and updateStreamsIfNeeded and are the last values
     * before the composer.
     */
    public final kotlin.jvm.functions.Function0 onSeek;
    public final kotlin.jvm.functions.Function0 onFinish;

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
            androidx.compose.ui.focus.FocusRequester newSeasonIndex,
            androidx.compose.ui.focus.FocusRequester spec,
            androidx.compose.ui.focus.FocusRequester index,
            boolean isSeasonCountInvalid,
            kotlin.jvm.functions.Function0 getEpisodes,
            kotlin.jvm.functions.Function0 updateStreamsIfNeeded,
            int countI1) {
        this.video = snapshotStateList;
        this.progress = getDetailsJob2;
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // handleProgress gets the constant updateChangedFlags(1) as its changed word, with the
        // lowest bit set.
        DpadKeysKt.handleProgress(
                video, progress, durationSeconds, isPlaying, isSeeking, isBuffering,
                playerState, onPlay, onPause, stateA, stateB, stateC,
                isEnabled, onSeek, onFinish, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0b00000000_00000000_00000000_00000001));
        // Returns Unit.INSTANCE because Function2 must produce an Object.
        return Unit.INSTANCE;
    }
}
