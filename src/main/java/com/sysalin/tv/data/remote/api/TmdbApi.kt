/*
 * Declares the TMDB v3 endpoints as suspend Retrofit calls, together with the Moshi models of
 * their replies. Every call sends the key as the api_key query parameter, and all but the
 * release-date and content-rating calls also send a language. Each result is a Response, so
 * callers check the status and a null body themselves rather than catching HTTP errors. Every
 * model field is nullable with a null default, so a field missing from the JSON reads as null.
 * @Json maps TMDB's snake_case names onto the properties.
 */
package com.sysalin.tv.data.remote.api

import app.tmdb.TmdbMetadataService
import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** TMDB's v3 API (base URL TmdbSettingsDataStore.TMDB_BASE_URL), as TmdbMetadataService's callers call it. */
interface TmdbApi {
    /**
     * The paths have no leading slash, so they resolve under the base URL's "3/"; "/movie/…" would
     * resolve from the host root and drop the version segment.
     */
    @GET("movie/{movie_id}")
    suspend fun getMovieDetails(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbMovieDetailsResponse>

    /**
     * Shows are a separate id space from movies: the same number can name a different title under
     * tv/.
     */
    @GET("tv/{tv_id}")
    suspend fun getTvDetails(
        @Path("tv_id") tvId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbTvDetailsResponse>

    /** One episode of a show (the continue-watching enrichment's episode look-up). */
    @GET("tv/{tv_id}/season/{season}/episode/{episode}")
    suspend fun getTvEpisodeDetails(
        @Path("tv_id") tvId: Int,
        @Path("season") season: Int,
        @Path("episode") episode: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbEpisodeDetailsResponse>

    /**
     * The language filters which localized images are returned.
     */
    @GET("movie/{movie_id}/images")
    suspend fun getMovieImages(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbImagesResponse>

    @GET("tv/{tv_id}/images")
    suspend fun getTvImages(
        @Path("tv_id") tvId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbImagesResponse>

    /**
     * Credits for a single movie; shows use the aggregate endpoint below, which spans every
     * season.
     */
    @GET("movie/{movie_id}/credits")
    suspend fun getMovieCredits(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbCreditsResponse>

    /**
     * Each person appears once, with all their roles or jobs gathered in lists rather than
     * repeated as entries.
     */
    @GET("tv/{tv_id}/aggregate_credits")
    suspend fun getTvAggregateCredits(
        @Path("tv_id") tvId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbAggregateCreditsResponse>

    /**
     * Takes no language, because certifications come per country inside the reply.
     */
    @GET("movie/{movie_id}/release_dates")
    suspend fun getMovieReleaseDates(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String,
    ): Response<TmdbMovieReleaseDatesResponse>

    /**
     * Takes no language, for the same reason as the movie release dates: each rating is tagged
     * with its own country code.
     */
    @GET("tv/{tv_id}/content_ratings")
    suspend fun getTvContentRatings(
        @Path("tv_id") tvId: Int,
        @Query("api_key") apiKey: String,
    ): Response<TmdbTvContentRatingsResponse>

    @GET("person/{person_id}")
    suspend fun getPersonDetails(
        @Path("person_id") personId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbPersonDetailsResponse>

    /**
     * The id is that of TmdbMetadataService.TmdbCollection, which a movie's belongs_to_collection
     * carries.
     */
    @GET("collection/{collection_id}")
    suspend fun getCollectionDetails(
        @Path("collection_id") collectionId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbCollectionDetailsResponse>

    /** A company's or network's details ([kind]: "company" or "network"). */
    @GET("{kind}/{id}")
    suspend fun getEntityDetails(
        @Path("kind") kind: String,
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbEntityDetailsResponse>

    /**
     * Paged: page picks which slice of the list's items comes back.
     */
    @GET("list/{list_id}")
    suspend fun getListDetails(
        @Path("list_id") listId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
        @Query("page") page: Int,
    ): Response<TmdbListDetailsResponse>

    /**
     * Passing the same id to getPersonDetails gives the name and biography.
     */
    @GET("person/{person_id}/combined_credits")
    suspend fun getPersonCombinedCredits(
        @Path("person_id") personId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbPersonCombinedCreditsResponse>

    /**
     * The titles of a company or network ([filters]: with_companies or with_networks, and sort_by): the section
     * request of a TMDB entity page (app.tmdb.CatalogRepository.loadSection).
     */
    @GET("discover/{media_type}")
    suspend fun discover(
        @Path("media_type") mediaType: String,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
        @QueryMap filters: Map<String, String>,
        @Query("page") page: Int,
    ): Response<TmdbDiscoverResponse>
}

/** Callers pass these bodies on whole and read no field of them yet. */
class TmdbImagesResponse

/** A show's cast and crew over all its seasons: each person with their roles (characters) or jobs. */
data class TmdbAggregateCreditsResponse(
    val cast: List<TmdbAggregatePerson>? = null,
    val crew: List<TmdbAggregatePerson>? = null,
)

/**
 * Cast entries fill roles and crew entries fill jobs; the list that does not apply may be null.
 */
data class TmdbAggregatePerson(
    val id: Int? = null,
    val name: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null,
    val roles: List<TmdbAggregateRole>? = null,
    val jobs: List<TmdbAggregateJob>? = null,
)

/**
 * One character a cast member played across the show's seasons.
 */
data class TmdbAggregateRole(val character: String? = null)

data class TmdbAggregateJob(val job: String? = null)

/**
 * What the detail page reads of a movie's or show's details: the companies (and a show's networks) behind it, and the
 * TMDB collection a movie belongs to.
 */
data class TmdbMovieDetailsResponse(
    @Json(name = "production_companies") val productionCompanies: List<TmdbCompany>? = null,
    @Json(name = "belongs_to_collection") val belongsToCollection: TmdbMetadataService.TmdbCollection? = null,
    val title: String? = null,
    val overview: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
    @Json(name = "original_language") val originalLanguage: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
)

/**
 * A show carries name where a movie carries title, and it adds the networks, held in the same
 * model as companies.
 */
data class TmdbTvDetailsResponse(
    @Json(name = "production_companies") val productionCompanies: List<TmdbCompany>? = null,
    val networks: List<TmdbCompany>? = null,
    val name: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    @Json(name = "original_language") val originalLanguage: String? = null,
)

/**
 * Any field may be null, for example air_date on an episode that has no date.
 */
data class TmdbEpisodeDetailsResponse(
    val name: String? = null,
    val overview: String? = null,
    @Json(name = "still_path") val stillPath: String? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
    @Json(name = "air_date") val airDate: String? = null,
)

/**
 * Used for both production companies and networks, so the id alone does not say which of the two
 * entity kinds to pass to getEntityDetails.
 */
data class TmdbCompany(
    val id: Int? = null,
    val name: String? = null,
    @Json(name = "logo_path") val logoPath: String? = null,
)

/** A title's cast and crew, each with the TMDB person id the person page opens. */
data class TmdbCreditsResponse(
    val cast: List<TmdbPersonRef>? = null,
    val crew: List<TmdbPersonRef>? = null,
)

/**
 * Cast entries carry character and crew entries carry job; the id is what getPersonDetails takes.
 */
data class TmdbPersonRef(
    val id: Int? = null,
    val name: String? = null,
    val character: String? = null,
    val job: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null,
)

/** A person's titles as cast and as crew. */
data class TmdbPersonCombinedCreditsResponse(
    val cast: List<TmdbTitle>? = null,
    val crew: List<TmdbTitle>? = null,
)

/** One title of a person's credits, a collection's parts or a discover page; movies carry a title, shows a name. */
data class TmdbTitle(
    val id: Int? = null,
    @Json(name = "media_type") val mediaType: String? = null,
    val title: String? = null,
    val name: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "first_air_date") val firstAirDate: String? = null,
)

/**
 * Only the titles of one page are read; paging totals are not mapped.
 */
data class TmdbDiscoverResponse(
    val results: List<TmdbTitle>? = null,
)

/**
 * The profile_path is a path, not a full URL, like every other *_path field here.
 */
data class TmdbPersonDetailsResponse(
    val name: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null,
    val biography: String? = null,
)

/**
 * The parts are the movies in the collection, read with the same model as discover results.
 */
data class TmdbCollectionDetailsResponse(
    val name: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
    val parts: List<TmdbTitle>? = null,
)

/**
 * Shared by companies and networks. For example, getEntityDetails("network", 123, key, "en-US")
 * requests network/123 with the api_key and language parameters.
 */
data class TmdbEntityDetailsResponse(
    val name: String? = null,
    @Json(name = "logo_path") val logoPath: String? = null,
    @Json(name = "origin_country") val originCountry: String? = null,
    val description: String? = null,
)

/**
 * Only the list's name is mapped; its items are not read from this reply.
 */
data class TmdbListDetailsResponse(
    val name: String? = null,
)

/**
 * One entry per country, each holding that country's releases.
 */
data class TmdbMovieReleaseDatesResponse(
    val results: List<TmdbMovieReleaseDateCountry>? = null,
)

/**
 * iso_3166_1 is the country code that picks which entry's certifications apply.
 */
data class TmdbMovieReleaseDateCountry(
    @Json(name = "iso_3166_1") val iso31661: String? = null,
    @Json(name = "release_dates") val releaseDates: List<TmdbMovieReleaseDateItem>? = null,
)

/**
 * One release's certification; a country can have several releases, each with its own.
 */
data class TmdbMovieReleaseDateItem(
    val certification: String? = null,
)

/**
 * One rating per country, without the nested releases that movies have.
 */
data class TmdbTvContentRatingsResponse(
    val results: List<TmdbTvContentRatingItem>? = null,
)

/**
 * The rating is a plain string from the country named by iso_3166_1.
 */
data class TmdbTvContentRatingItem(
    @Json(name = "iso_3166_1") val iso31661: String? = null,
    val rating: String? = null,
)
