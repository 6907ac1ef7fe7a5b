package com.sysalin.tv.data.remote.api

import com.sysalin.tv.data.remote.dto.trakt.TraktSearchResultDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Trakt's API (https://api.trakt.tv/) as its callers call it; nothing provides an instance yet. */
interface TraktApi {
    /** A page of the items of [user]'s list [listId] of [type] ("movies", "shows", ...), each its movie or show. */
    @GET("users/{user}/lists/{list_id}/items/{type}")
    suspend fun getUserListItems(
        @Header("Authorization") accessToken: String,
        @Path("user") user: String,
        @Path("list_id") listId: String,
        @Path("type") type: String,
        @Query("page") page: Int,
        @Query("sort_by") orderBy: String?,
        @Query("sort_how") orderDirection: String?,
    ): Response<List<TraktSearchResultDto>>

    /** A page ([page], [limit] items) of what [accessToken]'s user hid in [section] ("dropped", ...), of [type] ("show"). */
    @GET("users/hidden/{section}")
    suspend fun getHiddenItems(
        @Header("Authorization") accessToken: String,
        @Path("section") section: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<List<TraktSearchResultDto>>

    /** The movies [accessToken]'s user watched, each its movie. */
    @GET("sync/watched/movies")
    suspend fun getWatchedMovies(@Header("Authorization") accessToken: String): Response<List<TraktSearchResultDto>>

    /** Deletes the signed-in user's list [listId] (204 when done). */
    @DELETE("users/me/lists/{list_id}")
    suspend fun deleteList(
        @Header("Authorization") accessToken: String,
        @Path("list_id") listId: String,
    ): Response<Unit>

    /** Orders the signed-in user's lists as the ids under "rank" in [body]. */
    @POST("users/me/lists/reorder")
    suspend fun reorderLists(
        @Header("Authorization") accessToken: String,
        @Body body: Map<String, @JvmSuppressWildcards List<*>>,
    ): Response<Unit>

    /** The user's paused playbacks of [type] from [startAt] to [endAt] (app.coroutines.MultiStepSuspendLambda kind 11). */
    @GET("sync/playback/{type}")
    suspend fun getPlayback(
        @Header("Authorization") accessToken: String,
        @Path("type") type: String,
        @Query("start_at") startAt: String,
        @Query("end_at") endAt: String,
    ): Response<Unit>
    /** A page ([page], [limit] items) of a movie's comments in [sort] order (the first commit's fetchTraktComments). */
    @GET("movies/{id}/comments/{sort}")
    suspend fun getMovieComments(
        @Header("trakt-api-key") apiKey: String,
        @Path("id") id: String,
        @Path("sort") sort: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<List<Map<String, Any?>>>

    /** The same for a show. */
    @GET("shows/{id}/comments/{sort}")
    suspend fun getShowComments(
        @Header("trakt-api-key") apiKey: String,
        @Path("id") id: String,
        @Path("sort") sort: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<List<Map<String, Any?>>>

    /** The same for one episode of a show. */
    @GET("shows/{id}/seasons/{season}/episodes/{episode}/comments/{sort}")
    suspend fun getEpisodeComments(
        @Header("trakt-api-key") apiKey: String,
        @Path("id") id: String,
        @Path("season") season: Int,
        @Path("episode") episode: Int,
        @Path("sort") sort: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<List<Map<String, Any?>>>

    /** The titles of [type] whose [idType] ("tmdb", ...) id is [id] (the first commit's searches by TMDB id). */
    @GET("search/{id_type}/{id}")
    suspend fun searchById(
        @Header("trakt-api-key") apiKey: String,
        @Path("id_type") idType: String,
        @Path("id") id: String,
        @Query("type") type: String,
    ): Response<List<TraktSearchResultDto>>
}
