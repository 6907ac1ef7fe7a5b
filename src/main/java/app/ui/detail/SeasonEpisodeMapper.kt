package app.ui.detail

import com.sysalin.tv.data.remote.dto.trakt.TraktEpisodeProgressDto
import com.sysalin.tv.data.remote.dto.trakt.TraktWatchedShowEpisodeDto

/**
 * Maps one watched episode of season [seasonNumber] to its (season, episode) pair, or null: kind 5 a played episode
 * of Trakt's watched shows, kind 6 a completed episode of a show's progress. Written from its calls.
 */
class SeasonEpisodeMapper(private val seasonNumber: Int, private val kind: Int) : (Any?) -> Pair<Int, Int>? {
    override fun invoke(value: Any?): Pair<Int, Int>? = when (kind) {
        5 -> (value as TraktWatchedShowEpisodeDto).number
        else -> (value as TraktEpisodeProgressDto).takeIf { it.completed == true }?.number
    }?.takeIf { it > 0 }?.let { seasonNumber to it }
}
