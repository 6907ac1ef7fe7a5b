package app.tmdb

import com.sysalin.tv.data.remote.api.TmdbAggregateCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.TmdbCreditsResponse
import javax.inject.Inject
import javax.inject.Singleton

/** TMDB metadata requests; [api] is the retrofit service TmdbModule provides. */
@Singleton
class TmdbMetadataService @Inject constructor(val api: TmdbApi) {

    /** TV aggregate credits in the shape movie credits take. */
    fun toCredits(aggregate: TmdbAggregateCreditsResponse): TmdbCreditsResponse = TmdbCreditsResponse()
}
