package repository

import app.player.NextEpisodeInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The next aired episode of each followed show, by show id. */
data class EpisodeRefreshState(
    val nextAiredEpisodesByShow: Map<String, NextEpisodeInfo> = emptyMap(),
)

/** Next-episode lookups for the followed shows; nothing in the code refreshes them yet, so the state stays empty. */
@Singleton
class NextEpisodeRepository @Inject constructor() {
    private val state = MutableStateFlow(EpisodeRefreshState())

    val episodeRefreshStateFlow: StateFlow<EpisodeRefreshState> = state.asStateFlow()
}
