package app.catalog

import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.data.remote.dto.trakt.TraktSearchResultDto
import kotlin.jvm.internal.Ref

/**
 * The user's Trakt repository as HiddenItemsLambda and SafeFetchLambda use it: the [traktApi] and the user's
 * [authorization] ("Bearer <token>"). It keeps two loads: the shows the user dropped on Trakt (its "Trakt results",
 * read here as the hidden "dropped" shows HiddenItemsLambda pages through) and the imdb ids of the movies the user
 * watched on Trakt. A load not forced gives what was kept; each is stale until it has loaded once. A failed request
 * throws. Written from those uses; no line words more of their work.
 */
class PlaybackRequest(val traktApi: TraktApi, private val authorization: String) {
    private var traktResults: List<TraktSearchResultDto>? = null
    private var watchedMovieIds: Set<String>? = null

    val traktResultsStale: Boolean get() = traktResults == null
    val watchedMovieIdsStale: Boolean get() = watchedMovieIds == null

    /** Loads both again when [force], else those not loaded yet. */
    suspend fun refresh(force: Boolean) {
        fetchTraktResults(force)
        getTraktWatchedMovieIds(force)
    }

    /** The dropped shows, page by page until a page is not full. */
    suspend fun fetchTraktResults(force: Boolean): List<TraktSearchResultDto> {
        if (!force) traktResults?.let { return it }
        val page = Ref.IntRef().apply { element = 1 }
        val loadPage = HiddenItemsLambda(this, page, PAGE_SIZE)
        val all = mutableListOf<TraktSearchResultDto>()
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val items = bodyOf(loadPage(authorization) as retrofit2.Response<List<TraktSearchResultDto>>)
            all += items
            if (items.size < PAGE_SIZE) break
            page.element++
        }
        return all.also { traktResults = it }
    }

    suspend fun getTraktWatchedMovieIds(force: Boolean): Set<String> {
        if (!force) watchedMovieIds?.let { return it }
        return bodyOf(traktApi.getWatchedMovies(authorization)).mapNotNull { it.movie?.ids?.imdb }.toSet()
            .also { watchedMovieIds = it }
    }

    private fun <T> bodyOf(response: retrofit2.Response<List<T>>): List<T> =
        if (response.isSuccessful) response.body().orEmpty() else throw IllegalStateException("Trakt request failed (${response.code()})")

    private companion object {
        const val PAGE_SIZE = 100
    }
}
