package app.player

import app.ui.settings.AutoplayStreamSelectionMode
import com.sysalin.tv.domain.model.Stream

/**
 * Picks a stream by itself for the episode ([season], [episode]) whose streams the episodes panel loaded
 * (StreamLoadCollector), from [streams] in their order, passing over those whose key ([Stream.stableKey]) is in
 * [excludedKeys].
 */
class StreamLoader(
    private val streams: List<Stream>,
    private val season: Int?,
    private val episode: Int?,
    private val excludedKeys: Set<String>,
) {
    /**
     * Plays the first stream that plays as it is ([Stream.isAutoPlayable]) when the session picks streams by itself
     * (its streamAutoPlayMode is not MANUAL) and the panel still shows that episode; otherwise the user picks.
     */
    fun autoSelectStreamForVideo(viewModel: PlayerViewModel) {
        val state = viewModel.uiState.value
        if (state.streamAutoPlayMode == AutoplayStreamSelectionMode.MANUAL) return
        if (state.episodeStreamsSeason != season || state.episodeStreamsEpisode != episode) return
        val stream = streams.withIndex()
            .firstOrNull { (index, stream) -> stream.isAutoPlayable && stream.stableKey(index) !in excludedKeys }
            ?.value ?: return
        viewModel.emit(OnEpisodeStreamSelected(stream))
    }
}
