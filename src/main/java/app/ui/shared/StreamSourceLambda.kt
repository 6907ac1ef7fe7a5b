package app.ui.shared

import app.catalog.StreamBundle
import app.catalog.StreamRepository
import kotlinx.coroutines.flow.Flow

/**
 * Stream loads merged by [kind] (written from app.ui.detail.StreamFetchCoroutine): kind 2 is the load of a video's
 * streams that its cache runs on a miss, the repository's streams of [videoId] for its type, season and episode.
 */
class StreamSourceLambda(
    private val repository: StreamRepository,
    private val videoId: String,
    private val type: String?,
    private val season: Int?,
    private val episode: Int?,
    @Suppress("unused") private val bundle: StreamBundle,
    private val kind: Int,
) : () -> Flow<Any?> {
    override fun invoke(): Flow<Any?> = when (kind) {
        2 -> repository.streamsFor(type.orEmpty(), videoId, season, episode)
        else -> throw IllegalArgumentException("StreamSourceLambda kind $kind")
    }
}
