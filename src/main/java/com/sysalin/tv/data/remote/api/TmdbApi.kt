package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** TMDB's v3 API (base URL TmdbSettingsDataStore.TMDB_BASE_URL), as TmdbMetadataService's callers call it. */
interface TmdbApi {
    @GET("movie/{movie_id}")
    suspend fun getMovieDetails(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbMovieDetailsResponse>

    @GET("tv/{tv_id}")
    suspend fun getTvDetails(
        @Path("tv_id") tvId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbTvDetailsResponse>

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

    @GET("movie/{movie_id}/credits")
    suspend fun getMovieCredits(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbCreditsResponse>

    @GET("tv/{tv_id}/aggregate_credits")
    suspend fun getTvAggregateCredits(
        @Path("tv_id") tvId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbAggregateCreditsResponse>

    @GET("movie/{movie_id}/release_dates")
    suspend fun getMovieReleaseDates(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String,
    ): Response<TmdbMovieReleaseDatesResponse>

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

    @GET("collection/{collection_id}")
    suspend fun getCollectionDetails(
        @Path("collection_id") collectionId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbCollectionDetailsResponse>

    @GET("list/{list_id}")
    suspend fun getListDetails(
        @Path("list_id") listId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
        @Query("page") page: Int,
    ): Response<TmdbListDetailsResponse>

    @GET("person/{person_id}/combined_credits")
    suspend fun getPersonCombinedCredits(
        @Path("person_id") personId: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
    ): Response<TmdbPersonCombinedCreditsResponse>
}

/** Callers pass these bodies on whole and read no field of them yet. */
class TmdbMovieDetailsResponse
class TmdbTvDetailsResponse
class TmdbImagesResponse
class TmdbCreditsResponse
class TmdbAggregateCreditsResponse
class TmdbPersonCombinedCreditsResponse

data class TmdbPersonDetailsResponse(
    val name: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null,
)

data class TmdbCollectionDetailsResponse(
    val name: String? = null,
    @Json(name = "poster_path") val posterPath: String? = null,
    @Json(name = "backdrop_path") val backdropPath: String? = null,
)

data class TmdbListDetailsResponse(
    val name: String? = null,
)

data class TmdbMovieReleaseDatesResponse(
    val results: List<TmdbMovieReleaseDateCountry>? = null,
)

data class TmdbMovieReleaseDateCountry(
    @Json(name = "iso_3166_1") val iso31661: String? = null,
    @Json(name = "release_dates") val releaseDates: List<TmdbMovieReleaseDateItem>? = null,
)

data class TmdbMovieReleaseDateItem(
    val certification: String? = null,
)

data class TmdbTvContentRatingsResponse(
    val results: List<TmdbTvContentRatingItem>? = null,
)

data class TmdbTvContentRatingItem(
    @Json(name = "iso_3166_1") val iso31661: String? = null,
    val rating: String? = null,
)
