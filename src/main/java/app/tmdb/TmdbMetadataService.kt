package app.tmdb

import com.sysalin.tv.data.remote.api.TmdbAggregateCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.TmdbCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbPersonRef
import com.sysalin.tv.domain.model.ContentType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** TMDB metadata requests; [api] is the retrofit service TmdbModule provides. */
@Singleton
class TmdbMetadataService @Inject constructor(val api: TmdbApi) {

    /** TV aggregate credits in the shape movie credits take: each person with their first role's character or job. */
    fun toCredits(aggregate: TmdbAggregateCreditsResponse): TmdbCreditsResponse = TmdbCreditsResponse(
        cast = aggregate.cast?.map { TmdbPersonRef(it.id, it.name, it.roles?.firstOrNull()?.character, null, it.profilePath) },
        crew = aggregate.crew?.map { TmdbPersonRef(it.id, it.name, null, it.jobs?.firstOrNull()?.job, it.profilePath) },
    )

    /** The dispatcher TMDB requests run on. */
    val tmdbDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The TMDB collection a movie belongs to. */
    data class TmdbCollection(val id: Int, val name: String? = null)

    suspend fun fetchCollection(movieId: Int, language: String): TmdbCollection? =
        api.getMovieDetails(movieId, API_KEY, language).body()?.belongsToCollection

    /** A movie's certification for [language]'s countries (TmdbMediaFetchLambda's look-up). */
    suspend fun fetchShortLabel(movieId: Int, language: String): String? =
        TmdbMediaFetchLambda("movie", this, movieId, language, 0).fetch() as String?

    /** A collection's name and its movies as rows show them. */
    suspend fun fetchCollectionDetails(collectionId: Int, language: String): TmdbCollectionResult {
        val body = api.getCollectionDetails(collectionId, API_KEY, language).body()
        return TmdbCollectionResult(body?.name, null, body?.parts.orEmpty().mapNotNull { CatalogRepository.toMetaPreview(it, ContentType.MOVIE) })
    }

    /**
     * A title's TMDB metadata for a continue-watching card: a show's name, artwork and language with the
     * [season]x[episode] episode's title, overview, still, rating and air date; a movie's own. Null when
     * the title (or the show) is not found. Without [season] and [episode] a show's own metadata comes alone.
     */
    suspend fun fetchCardMeta(tmdbId: Int, isSeries: Boolean, season: Int?, episode: Int?, language: String): AddonMeta? {
        fun image(path: String?) = CatalogRepository.tmdbImageUrl(path, "original")
        if (!isSeries) {
            val movie = api.getMovieDetails(tmdbId, API_KEY, language).body() ?: return null
            return AddonMeta(movie.title, image(movie.posterPath), image(movie.backdropPath), null, null,
                movie.overview, null, movie.voteAverage, movie.originalLanguage, movie.releaseDate)
        }
        val show = api.getTvDetails(tmdbId, API_KEY, language).body() ?: return null
        val ep = if (season != null && episode != null) api.getTvEpisodeDetails(tmdbId, season, episode, API_KEY, language).body() else null
        return AddonMeta(show.name, image(show.posterPath), image(show.backdropPath), null, ep?.name,
            ep?.overview, image(ep?.stillPath), ep?.voteAverage, show.originalLanguage, ep?.airDate)
    }

    /**
     * The first commit's fetchSourceMetadata (app/ui/CoroutineTasks.kt) and personDetailViewModel_loadPerson call
     * these, written from those calls: no line shows their requests, so neither finds anything.
     */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun fetchMetadata(limit: Int, mediaType: String, language: String): Any? = null

    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun fetchPersonDetail(personId: Int, language: String, includeCrew: Boolean): PersonDetail? = null

    /** A person's page: their movie and TV credits as cards. */
    data class PersonDetail(
        val movieCredits: List<com.sysalin.tv.domain.model.MetaPreview> = emptyList(),
        val tvCredits: List<com.sysalin.tv.domain.model.MetaPreview> = emptyList(),
    )

    /** The TMDB id of a title opened by its "tmdb:N" id; null for other ids (no TMDB id search is in the code). */
    @Suppress("UNUSED_PARAMETER")
    fun resolveTmdbId(id: String, type: String, imdbId: String?): Int? =
        id.takeIf { it.startsWith("tmdb:") }?.removePrefix("tmdb:")?.toIntOrNull()

    companion object {
        private const val API_KEY = "YOUR_TMDB_API_KEY"

        /** The order data/SortComparator kind 1 gives a title's videos by type (in no file, written from the call): trailers, then teasers, then the rest. */
        @JvmStatic
        fun typePriority(type: String?): Int = when (type?.lowercase()) {
            "trailer" -> 0
            "teaser" -> 1
            else -> 2
        }
    }
}
