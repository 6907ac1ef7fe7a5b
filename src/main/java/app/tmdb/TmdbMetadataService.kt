package app.tmdb

import com.sysalin.tv.data.remote.api.TmdbAggregateCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.TmdbCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbPersonRef
import javax.inject.Inject
import javax.inject.Singleton

/** TMDB metadata requests; [api] is the retrofit service TmdbModule provides. */
@Singleton
class TmdbMetadataService @Inject constructor(val api: TmdbApi) {

    /** TV aggregate credits in the shape movie credits take: each person with their first role's character or job. */
    fun toCredits(aggregate: TmdbAggregateCreditsResponse): TmdbCreditsResponse = TmdbCreditsResponse(
        cast = aggregate.cast?.map { TmdbPersonRef(it.id, it.name, it.roles?.firstOrNull()?.character, null, it.profilePath) },
        crew = aggregate.crew?.map { TmdbPersonRef(it.id, it.name, null, it.jobs?.firstOrNull()?.job, it.profilePath) },
    )

    companion object {
        /** The order data/SortComparator kind 1 gives a title's videos by type (in no file, written from the call): trailers, then teasers, then the rest. */
        @JvmStatic
        fun typePriority(type: String?): Int = when (type?.lowercase()) {
            "trailer" -> 0
            "teaser" -> 1
            else -> 2
        }
    }
}
