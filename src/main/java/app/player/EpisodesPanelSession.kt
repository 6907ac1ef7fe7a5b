package app.player

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.catalog.CatalogError
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The session's side of the episodes panel (EpisodesPanel, opened by the control bar's episodes button): the title's
 * episodes by season, an episode's streams (applied by StreamLoadCollector) and the picked stream played in place.
 */

/** Loads the title's episodes (its meta's videos) and shows the season playing, else the first. */
fun PlayerViewModel.loadEpisodes() {
    val id = contentId ?: return
    val repository = metas ?: return
    uiState.update { it.copy(isLoadingEpisodes = true, episodesError = null) }
    viewModelScope.launch {
        when (val event = repository.cachedFlow(contentType ?: "series", id).first { it !is CatalogIdle }) {
            is CatalogLoaded -> {
                videos = event.data.videos
                val seasons = videos.mapNotNull { it.season }.distinct()
                uiState.update { state ->
                    val season = state.episodesSelectedSeason ?: state.currentSeason?.takeIf { it in seasons } ?: seasons.firstOrNull()
                    state.copy(
                        isLoadingEpisodes = false,
                        episodesAvailableSeasons = seasons,
                        episodesSelectedSeason = season,
                        episodes = videos.filter { it.season == season },
                        nextEpisode = nextEpisodeInfo(videos, state.currentSeason, state.currentEpisode),
                    )
                }
            }
            is CatalogError -> uiState.update { it.copy(isLoadingEpisodes = false, episodesError = event.message) }
            CatalogIdle -> Unit
        }
    }
}

/** Shows [season]'s episodes. */
fun PlayerViewModel.selectEpisodesSeason(season: Int) {
    uiState.update { it.copy(episodesSelectedSeason = season, episodes = videos.filter { video -> video.season == season }) }
}

/** Shows [video]'s streams as the addons answer (StreamLoadCollector). */
fun PlayerViewModel.loadEpisodeStreams(video: Video) {
    val repository = streams ?: return
    uiState.update {
        it.copy(
            showEpisodeStreams = true, isLoadingEpisodeStreams = true, episodeStreamsError = null,
            episodeStreamsVideoId = video.id, episodeStreamsSeason = video.season, episodeStreamsEpisode = video.episode,
            episodeStreamsTitle = video.title, episodeStreams = emptyList(), episodeFilteredStreams = emptyList(),
            episodeSelectedAddonFilter = null, episodeStreamsSelectedAddon = null,
        )
    }
    episodeStreamsJob?.cancel()
    episodeStreamsJob = viewModelScope.launch {
        repository.streamsFor(contentType ?: "series", video.id, video.season, video.episode)
            .collect(StreamLoadCollector(null, this@loadEpisodeStreams, Ref.BooleanRef(), video, emptySet()))
    }
}

/** Loads the streams of the episode the panel shows again. */
fun PlayerViewModel.reloadEpisodeStreams() {
    val id = uiState.value.episodeStreamsVideoId
    videos.firstOrNull { it.id == id }?.let { loadEpisodeStreams(it) }
}

/** Shows the streams of [addon] only (null: all). */
fun PlayerViewModel.filterEpisodeStreams(addon: String?) {
    uiState.update { state ->
        state.copy(
            episodeSelectedAddonFilter = addon, episodeStreamsSelectedAddon = addon,
            episodeFilteredStreams = if (addon == null) state.episodeStreams else state.episodeStreams.filter { it.addonName == addon },
        )
    }
}

/** Back from an episode's streams to the episodes. */
fun PlayerViewModel.backToEpisodes() {
    episodeStreamsJob?.cancel()
    uiState.update { it.copy(showEpisodeStreams = false, isLoadingEpisodeStreams = false) }
}

/**
 * Plays [stream] of the episode the panel shows in place of what plays (OnEpisodeStreamSelected): the progress so far
 * is stored first, then the session names that episode; a stream with no address yet plays nothing.
 */
fun PlayerViewModel.playEpisodeStream(stream: Stream) {
    val url = stream.streamUrl ?: return
    PlayerStateHelpers.stopAndClear(this)
    val player = exoPlayer
    player?.let { saveWatchProgress(it) }
    val state = uiState.value
    currentVideo = videos.firstOrNull { it.id == state.episodeStreamsVideoId }
    streamUrl = url
    resolvedStreamUrl = url
    // The stream's own request headers, for the data sources its media source opens.
    streamHeaders = stream.behaviorHints?.proxyHeaders?.request.orEmpty()
    (mediaSourceFactory as? DefaultMediaSourceFactory)?.setDataSourceFactory(HttpDataSources.createDefaultFactory(context, streamHeaders))
    uiState.update {
        it.copy(
            videoId = state.episodeStreamsVideoId ?: it.videoId, currentSeason = state.episodeStreamsSeason,
            currentEpisode = state.episodeStreamsEpisode, currentEpisodeTitle = state.episodeStreamsTitle,
            currentStreamName = stream.name ?: stream.addonName, currentStreamUrl = url, currentStreamAddonName = stream.addonName,
            showEpisodeStreams = false, playbackEnded = false, error = null, errorDetails = null,
            nextEpisode = nextEpisodeInfo(videos, state.episodeStreamsSeason, state.episodeStreamsEpisode),
        )
    }
    player ?: return
    mediaSourceFactory?.let { player.setMediaSource(it.createMediaSource(MediaItem.fromUri(url))) } ?: player.setMediaItem(MediaItem.fromUri(url))
    player.prepare()
    player.playWhenReady = true
}

/** The episode after ([season], [episode]) in [videos], as the control bar's next-episode button offers it; none after the last. */
private fun nextEpisodeInfo(videos: List<Video>, season: Int?, episode: Int?): NextEpisodeInfo? {
    val next = SeasonLookup.findNextEpisode(videos, season, episode) ?: return null
    return NextEpisodeInfo(
        next.id, next.season ?: 0, next.episode ?: 0, next.title, next.thumbnail, next.overview, next.released,
        app.util.DateParser.isReleased(next.released) != false, next.available, null,
    )
}

/**
 * Plays the next episode (the control bar's next-episode button): StreamResolver picks its stream as the autoplay
 * settings say and plays it after a 3-second count, or lists its streams to pick from; [startIndex] counts the look-ups.
 */
fun PlayerViewModel.resolveNextEpisode(autoPlay: Boolean = true, reopen: Boolean = false, startIndex: Int = 0) {
    val next = uiState.value.nextEpisode ?: return
    val video = videos.firstOrNull { it.id == next.videoId } ?: return
    viewModelScope.launch { StreamResolver(this@resolveNextEpisode, video, autoPlay, startIndex, contentId.orEmpty(), next, reopen).resolve(this) }
}
