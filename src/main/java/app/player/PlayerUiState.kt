package app.player

import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Subtitle
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.Video

/**
 * What the player screen shows for one playback session. PlayerViewModel holds it in a
 * MutableStateFlow and every change goes through copy, so collectors see whole snapshots.
 */
data class PlayerUiState(
    // What is playing (seeded from the player route's arguments).
    val title: String = "",
    // The id of the video playing (the route's videoId).
    val videoId: String = "",
    val contentName: String? = null,
    val releaseYear: String? = null,
    val currentSeason: Int? = null,
    val currentEpisode: Int? = null,
    val currentEpisodeTitle: String? = null,
    val currentStreamName: String? = null,
    val currentStreamUrl: String? = null,
    val currentStreamAddonName: String? = null,
    val currentStreamInfoHash: String? = null,
    val currentStreamFileIdx: Int? = null,
    // Playback.
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    /** Whether the next part of the stream is loading (IndexedLambda kind 8 sets it with [isBuffering]). */
    val isLoadingContinuation: Boolean = false,
    val hasVideo: Boolean = false,
    val showVideoSurface: Boolean = false,
    val isUsingMpv: Boolean = false,
    val playbackSpeed: Float = 1f,
    // How the video fills the view, and the audio delay the user set (SetAudioDelayEvent), in ms.
    val aspectMode: AspectRatioMode = AspectRatioMode.FIT,
    val audioDelayMs: Int = 0,
    // The subtitle delay the user set, in ms, and the volume boost (percent above normal; 0: none).
    val subtitleDelayMs: Int = 0,
    val volumeBoost: Int = 0,
    // Chosen tracks: the audio track's index, the subtitle track's index (-1: none) or an addon
    // subtitle, which wins over the index.
    val selectedAudioTrackId: Int? = null,
    val selectedSubtitleTrackIndex: Int = -1,
    val selectedAddonSubtitle: Subtitle? = null,
    // The stream's audio and subtitle tracks (ExoPlaybackStart, as the player reports them) and the addons' subtitles;
    // the control bar shows the audio and subtitle buttons when there are any.
    val audioTracks: List<AudioTrackInfo> = emptyList(),
    val subtitleTracks: List<SubtitleOption> = emptyList(),
    val addonSubtitles: List<Subtitle> = emptyList(),
    // A playback issue report in progress (null: none).
    val playbackIssueReportStatus: BellebexActionState? = null,
    val playbackEnded: Boolean = false,
    val error: String? = null,
    val errorDetails: String? = null,
    // Seeking.
    val isSeeking: Boolean = false,
    val showSeekOverlay: Boolean = false,
    // The subtitle timing dialog is open (detail StateUpdater kind 4 reads it).
    val showSubtitleTimingDialog: Boolean = false,
    val isSeekPreviewVisible: Boolean = false,
    // The pause overlay (PauseOverlay) is up; focus returns to the player when it closes (ObserverLaunchJob).
    val showPauseOverlay: Boolean = false,
    // Startup loading overlay and its status line.
    val showLoadingOverlay: Boolean = true,
    val showLoadingStatus: Boolean = false,
    val loadingStatusMessage: String? = null,
    val loadingStatusDetail: String? = null,
    val phaseTimerActive: Boolean = false,
    val phaseTimerStartedAtMs: Long = 0L,
    // Next episode card and the binge counter (null: no count set, -1: never runs down).
    val nextEpisode: NextEpisodeInfo? = null,
    // Next-episode auto-play: its card while it counts down, and whether it is over for this
    // episode; whether the post-play screen was dismissed.
    val nextEpisodeAutoPlayState: NextEpisodeAutoPlayState? = null,
    val nextEpisodeAutoPlayDone: Boolean = false,
    val isPostPlayDismissed: Boolean = false,
    val bingeRemaining: Int? = null,
    // The post-play screen shown after the end (null: none), and how the stream route picks a stream when reopened.
    val postPlayMode: PostPlayMode? = null,
    val streamAutoPlayMode: app.ui.settings.AutoplayStreamSelectionMode = app.ui.settings.AutoplayStreamSelectionMode.MANUAL,
    // Episodes panel.
    val episodes: List<Video> = emptyList(),
    val episodesAvailableSeasons: List<Int> = emptyList(),
    val episodesSelectedSeason: Int? = null,
    val isLoadingEpisodes: Boolean = false,
    val episodesError: String? = null,
    val watchedEpisodeKeys: Set<Pair<Int, Int>> = emptySet(),
    // Watch progress of the listed episodes by (season, episode); a completed one shows as watched.
    val episodeWatchProgressMap: Map<Pair<Int, Int>, WatchProgress> = emptyMap(),
    val blurUnwatchedEpisodes: Boolean = false,
    // Streams of the episode picked in the episodes panel.
    val showEpisodeStreams: Boolean = false,
    val isLoadingEpisodeStreams: Boolean = false,
    val episodeStreamsError: String? = null,
    val episodeStreamsVideoId: String? = null,
    val episodeStreamsSeason: Int? = null,
    val episodeStreamsEpisode: Int? = null,
    val episodeStreamsTitle: String? = null,
    val episodeStreams: List<Stream> = emptyList(),
    val episodeAddonGroups: List<String> = emptyList(),
    val episodeAvailableAddons: List<String> = emptyList(),
    // Addons asked for the episode's streams that have not answered yet (the filter row dims them).
    val episodeAddonStatuses: List<app.addons.AddonLoadState> = emptyList(),
    val episodeStreamsSelectedAddon: String? = null,
    val episodeSelectedAddonFilter: String? = null,
    val episodeFilteredStreams: List<Stream> = emptyList(),
    // How the episodes panel draws its stream cards (StreamListContent).
    @JvmField val compactStreamCards: Boolean = false,
    @JvmField val showStreamDetails: Boolean = true,
    @JvmField val streamCardStyle: app.settings.StreamInfoStyle = app.settings.StreamInfoStyle.TOP,
    // Sources panel (other streams of what is playing); a null filter means all addons.
    val sourceAvailableAddons: List<String> = emptyList(),
    val sourceSelectedAddonFilter: String? = null,
    // Addons asked for the sources panel's streams that have not answered yet.
    val sourceChips: List<app.addons.AddonLoadState> = emptyList(),
    val isLoadingSourceStreams: Boolean = false,
    val sourceStreamsError: String? = null,
    val sourceFilteredStreams: List<Stream> = emptyList(),
    // The prompt shown now, and the one the player closes to show (handled once, then cleared).
    val activePrompt: PromptType? = null,
    val pendingExitReason: PromptType? = null,
    // The subtitle timing dialog's cues of the addon track [subtitleTimingTrackId] (HomeBackgroundTask kind 2
    // loads them), the cue chosen, its status line, load error and whether it is loading.
    val subtitleTimingCues: List<SubtitleCue> = emptyList(),
    val subtitleTimingSelectedCue: SubtitleCue? = null,
    val subtitleTimingStatus: String? = null,
    val subtitleTimingError: String? = null,
    val isSubtitleTimingLoading: Boolean = false,
    val subtitleTimingTrackId: String? = null,
    // Whether the player shows the playback issue hint line (HomeBackgroundTask kind 3).
    val playbackIssueReportsEnabled: Boolean = false,
    // How subtitles are drawn (androidx.lifecycle.r_2 kind 11 resets the display mode when they are off); the
    // settings' default (AutoplaySettings), as the player builds with it.
    val subtitleMode: com.sysalin.tv.data.local.SubtitleMode = com.sysalin.tv.data.local.SubtitleMode.CUES
) {
    /** The panel open over the player (PlayerOverlayContent2's controls keep focus while one is); none opens yet. */
    val overlay: OverlayPanel? get() = null

    /** The chosen tracks in the form mpv takes them (no subtitle track when the index is -1). */
    val trackSelection: MpvTrackSelection
        get() = MpvTrackSelection(selectedAudioTrackId, selectedSubtitleTrackIndex.takeIf { it >= 0 })
}
