package parsing

import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto

/** The content id MediaUtils.buildMetaPreview gives a Trakt item. */
object InlineParser {
    /** The bare IMDb id, else "tmdb:" and the TMDB id, else [fallback] (a "trakt:" id or the slug); blank when none. */
    fun resolveContentId(fallback: String?, ids: TraktIdsDto?): String =
        ids?.imdb?.takeIf { it.isNotBlank() }
            ?: ids?.tmdb?.let { "tmdb:$it" }
            ?: fallback.orEmpty()
}
