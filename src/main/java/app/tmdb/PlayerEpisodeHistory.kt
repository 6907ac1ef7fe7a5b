package app.tmdb

import app.player.PlayerViewModel
import com.sysalin.tv.domain.model.WatchProgress
import java.util.WeakHashMap
import kotlinx.coroutines.flow.first

/**
 * A player session's episode history as MetaCollectionLoader.loadEpisodeHistory fetches and hands it on: the
 * title's other watched episodes, newest first, kept beside the session (nothing reads it yet).
 */
private val episodeHistories = WeakHashMap<PlayerViewModel, List<WatchProgress>>()

fun PlayerViewModel.setEpisodeHistory(history: List<WatchProgress>) {
    episodeHistories[this] = history
}

/** Up to [limit] progress entries of [metaId]'s episodes but the one at [season]/[episode]; none without a store. */
suspend fun PlayerViewModel.fetchEpisodeHistory(metaId: String, limit: Int, metaType: String, season: Int?, episode: Int?): List<WatchProgress> =
    progressRepository?.progressFlow()?.first().orEmpty()
        .filter { it.contentId == metaId && it.contentType == metaType && it.season != null && !(it.season == season && it.episode == episode) }
        .take(limit)
