package app.player

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import app.ui.settings.PlaybackLanguageSettings
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import com.sysalin.tv.data.local.TransformingFlow
import com.sysalin.tv.domain.model.WatchProgress
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/*
 * The session's media3 player, built from the first commit's pieces: the tuned load control and bandwidth meter
 * (PlaybackTuning), the retry policy (HttpRetryLoadErrorPolicy) and HttpDataSources' data-source chain for the route's
 * headers, through the ASS subtitle build (buildAssPlayer) in the settings' default subtitle mode; the stream's
 * source takes the extractors and subtitle parsers that build hands its cache holder.
 */

/** Saves outlive the session's scope, so the save on leaving still lands. */
private val progressWrites = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** The route's `headers` argument (a JSON object of names to values) as a map; none when it is absent or no object. */
fun parseStreamHeaders(json: String?): Map<String, String> {
    val obj = runCatching { JSONObject(json ?: return emptyMap()) }.getOrNull() ?: return emptyMap()
    return obj.keys().asSequence().associateWith { obj.optString(it) }
}

/**
 * Where playback starts, in ms: 0 when the route asks for the beginning, else the route's start position, else the
 * saved progress when it is for the episode that plays (as restorePlaybackPosition takes it), else 0.
 */
fun playbackStartMs(startFromBeginning: Boolean, routeStartMs: Long?, saved: WatchProgress?, season: Int?, episode: Int?): Long = when {
    startFromBeginning -> 0L
    routeStartMs != null && routeStartMs > 0L -> routeStartMs
    saved != null && saved.season == season && saved.episode == episode && saved.position > 0L -> saved.position
    else -> 0L
}

/** Builds the session's ExoPlayer for [PlayerViewModel.streamUrl] and starts it; a session that has one keeps it. */
fun PlayerViewModel.startExoPlayback(): ExoPlayer? {
    exoPlayer?.let { return it }
    if (streamUrl.isBlank() || isReleasing) return null
    streamHeaders = parseStreamHeaders(routeSavedStateHandle.get<String>("headers"))
    val dataSources = HttpDataSources.createDefaultFactory(context, streamHeaders)
    val control = PlaybackTuning.createLoadControl(0)
    loadControl = control
    val shared = CacheHolder()
    val player = ExoPlayer.Builder(context)
        .setLoadControl(control)
        .setBandwidthMeter(PlaybackTuning.createBandwidthMeter(context))
        .buildAssPlayer(context, AutoplaySettings().subtitleMode, shared, dataSources, DefaultExtractorsFactory(), DefaultRenderersFactory(context))
    val media = DefaultMediaSourceFactory(dataSources, shared.extractorsFactory!!)
        .setSubtitleParserFactory(shared.subtitleParserFactory!!)
        .setLoadErrorHandlingPolicy(HttpRetryLoadErrorPolicy(3))
    mediaSourceFactory = media
    exoPlayer = player
    isPlaybackRequested = true
    resolvedStreamUrl = streamUrl
    uiState.update { it.copy(currentStreamUrl = streamUrl, error = null) }
    // An episode's session loads the title's episodes, so the control bar offers the next one.
    if (uiState.value.currentEpisode != null) loadEpisodes()
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            uiState.update {
                it.copy(
                    isBuffering = playbackState == Player.STATE_BUFFERING && player.playWhenReady,
                    showLoadingOverlay = it.showLoadingOverlay && playbackState != Player.STATE_READY,
                    playbackEnded = playbackState == Player.STATE_ENDED,
                )
            }
            // An episode that played out counts down to the next one (its post-play).
            if (playbackState == Player.STATE_ENDED) PlayerStateHelpers.restartPrefetch(this@startExoPlayback)
        }

        // A pause while the stream loads reads as paused, not loading.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            uiState.update { it.copy(isBuffering = playWhenReady && player.playbackState == Player.STATE_BUFFERING) }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            uiState.update { it.copy(isPlaying = isPlaying) }
            if (!isPlaying) saveWatchProgress(player)
        }

        override fun onPlayerError(error: PlaybackException) {
            uiState.update { it.copy(isBuffering = false, isPlaying = false, error = error.errorCodeName, errorDetails = error.message) }
        }

        override fun onTracksChanged(tracks: Tracks) {
            val audio = audioTracks(tracks)
            val subtitles = tracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }
                .flatMap { group -> (0 until group.length).map { SubtitleOption(group.getTrackFormat(it).language) } }
            uiState.update {
                it.copy(
                    hasVideo = tracks.isTypeSelected(C.TRACK_TYPE_VIDEO), showVideoSurface = tracks.isTypeSelected(C.TRACK_TYPE_VIDEO),
                    audioTracks = audio, subtitleTracks = subtitles,
                )
            }
            AudioTrackSelector.selectBestAudioTrack(this@startExoPlayback, audio)
        }
    })
    viewModelScope.launch {
        val state = uiState.value
        val repository = progressRepository
        val saved = if (contentId != null && repository != null) runCatching { repository.observe(contentId).first() }.getOrNull() else null
        val start = playbackStartMs(
            routeSavedStateHandle.get<String>("startFromBeginning") == "true",
            routeSavedStateHandle.get<String>("startPositionMs")?.toLongOrNull(),
            saved, state.currentSeason, state.currentEpisode,
        )
        playerSettings?.let { applyPreferredLanguages(player, it) }
        if (exoPlayer !== player) return@launch
        player.setMediaSource(media.createMediaSource(MediaItem.fromUri(streamUrl)), start)
        player.prepare()
        player.playWhenReady = true
        while (exoPlayer === player) {
            playbackProgress.update {
                it.copy(position = player.currentPosition, duration = player.duration.coerceAtLeast(0L), finished = player.playbackState == Player.STATE_ENDED)
            }
            delay(500L)
        }
    }
    return player
}

/**
 * The playback page's stored audio and subtitle languages (DebugInput's, read through data/local TransformingFlow
 * kind 1) as the player's preferred ones: "device" is
 * the device's language; "default", "original" and "none" prefer none.
 */
private suspend fun applyPreferredLanguages(player: ExoPlayer, settings: PlayerSettingsDataStore) {
    val languages = runCatching { settings.playbackLanguages().first() }.getOrNull() ?: return
    fun language(code: String?) = when (code) {
        null, "default", "original", "none" -> null
        "device" -> Locale.getDefault().language
        else -> code
    }
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .setPreferredAudioLanguage(language(languages.preferredAudioLanguage))
        .setPreferredTextLanguage(language(languages.subtitleSettings.preferredLanguage))
        .build()
}

/** The playback page's stored values (languages and subtitle size), through data/local TransformingFlow kind 1. */
@Suppress("UNCHECKED_CAST")
fun PlayerSettingsDataStore.playbackLanguages(): Flow<PlaybackLanguageSettings> = flow {
    emitAll(TransformingFlow(PlayerSettingsDataStore.getDataStore(this@playbackLanguages).data, this@playbackLanguages, 1) as Flow<PlaybackLanguageSettings>)
}

/** The stream's audio tracks in the player's order, numbered as AudioTrackActions counts them. */
private fun audioTracks(tracks: Tracks): List<AudioTrackInfo> {
    val list = mutableListOf<AudioTrackInfo>()
    for (group in tracks.groups) {
        if (group.type != C.TRACK_TYPE_AUDIO) continue
        for (i in 0 until group.length) {
            val format = group.getTrackFormat(i)
            list += AudioTrackInfo(
                id = list.size,
                label = format.label.orEmpty(),
                language = format.language,
                codec = format.codecs,
                channelCount = format.channelCount.takeIf { it != androidx.media3.common.Format.NO_VALUE },
                bitrate = format.bitrate.takeIf { it != androidx.media3.common.Format.NO_VALUE },
                isDefault = format.selectionFlags and C.SELECTION_FLAG_DEFAULT != 0,
                isForced = format.selectionFlags and C.SELECTION_FLAG_FORCED != 0,
                isSelected = group.isTrackSelected(i),
            )
        }
    }
    return list
}

/**
 * Stores where [player] stands for the route's title and episode (WatchProgressRepository.saveProgress); nothing is
 * stored without a content id or before the player knows a position.
 */
fun PlayerViewModel.saveWatchProgress(player: ExoPlayer) {
    val id = contentId ?: return
    val repository = progressRepository ?: return
    val position = player.currentPosition
    val duration = player.duration.coerceAtLeast(0L)
    if (position <= 0L && duration <= 0L) return
    val state = uiState.value
    val progress = WatchProgress(
        contentId = id,
        contentType = contentType.orEmpty(),
        name = state.contentName ?: state.title,
        poster = poster,
        backdrop = backdrop,
        logo = routeSavedStateHandle.get<String>("logo"),
        videoId = state.videoId.ifBlank { id },
        season = state.currentSeason,
        episode = state.currentEpisode,
        episodeTitle = state.currentEpisodeTitle,
        position = position,
        duration = duration,
        lastWatched = System.currentTimeMillis(),
    )
    progressWrites.launch { repository.saveProgress(progress) }
}

/** Moves the pending seek of a held LEFT/RIGHT by [deltaMs] (DpadKeyHandler2); SeekEvent carries it out. */
fun PlayerViewModel.seekBy(deltaMs: Int) {
    val player = exoPlayer ?: return
    val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: Long.MAX_VALUE
    val target = ((pendingSeekTargetMs ?: player.currentPosition) + deltaMs).coerceIn(0L, duration)
    pendingSeekTargetMs = target
    uiState.update { it.copy(isSeeking = true) }
}
