package actions

import kotlinx.serialization.Serializable

/** One paused playback of a Simkl answer, read by SimklPlaybackSessionSerializer. */
@Serializable(with = SimklPlaybackSessionSerializer::class)
data class SimklPlaybackSession(
    val id: Long? = null,
    val progress: Double = 0.0,
    val pausedAt: String? = null,
    val watchedAt: String? = null,
    val type: String? = null,
    val episode: SimklPlaybackEpisode? = null,
    val show: SimklMedia? = null,
    val anime: SimklMedia? = null,
    val movie: SimklMedia? = null,
) {
    /** SimklPlaybackSessionSerializer's constructor; [seen] marks the keys that were present. */
    constructor(
        seen: Int, id: Long?, progress: Double, pausedAt: String?, watchedAt: String?, type: String?,
        episode: SimklPlaybackEpisode?, show: SimklMedia?, anime: SimklMedia?, movie: SimklMedia?,
    ) : this(id, progress, pausedAt, watchedAt, type, episode, show, anime, movie)
}
