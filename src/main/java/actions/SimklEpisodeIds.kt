package actions

import kotlinx.serialization.Serializable

/** An episode's ids in a Simkl answer; only "tvdb_id" is read. */
@Serializable(with = SimklEpisodeIdsSerializer::class)
data class SimklEpisodeIds(
    val tvdbId: Long? = null,
) {
    /** SimklEpisodeIdsSerializer's constructor; [seen] marks a present tvdb_id key. */
    constructor(seen: Int, tvdbId: Long?) : this(tvdbId)
}
