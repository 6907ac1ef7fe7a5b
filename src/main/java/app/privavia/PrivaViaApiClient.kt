package app.privavia

/**
 * Signed-in PrivaVia API calls: sent through [http], authorized by [auth] for the sign-in held in
 * [store].
 */
class PrivaViaApiClient(
    private val http: RateLimitedClient,
    private val auth: SyncMutexOwner,
    private val store: PrivaViaCredentialStore,
) {
    /** Whether titles are enriched with PrivaVia: the ratings are on and an API key is stored. */
    fun shouldEnrich(settings: com.sysalin.tv.domain.model.PrivaViaSettings): Boolean =
        settings.enabled && settings.apiKey.isNotBlank()

    suspend fun get(path: String, query: Map<String, String> = emptyMap(), scope: PrivaViaAuthScope): HttpResponse =
        request(PrivaViaHttpVerb.GET, path, query, "", scope, emptySet())

    /**
     * Sends one call for [scope] with its access token. A 401 answer refreshes the tokens once and
     * repeats the call; any status outside 2xx and [acceptedStatuses] then throws
     * PrivaViaRequestException.
     */
    suspend fun request(
        verb: PrivaViaHttpVerb,
        path: String,
        query: Map<String, String>,
        body: String,
        scope: PrivaViaAuthScope,
        acceptedStatuses: Set<Int>,
    ): HttpResponse {
        val token = auth.accessToken(scope)
        var response = send(verb, path, query, body, token)
        if (response.status == 401) response = send(verb, path, query, body, auth.refresh(scope, token))
        if (response.status !in 200..299 && response.status !in acceptedStatuses) {
            throw PrivaViaRequestException(response.status, response.errorMessage())
        }
        return response
    }

    /** Removes the paused playback [id] of [scope] (PlaybackSync): DELETE of the playback item; no file names the path. */
    suspend fun deletePlaybackItem(scope: PrivaViaAuthScope, id: Long?): HttpResponse =
        request(PrivaViaHttpVerb.DELETE, "/sync/playback/$id", emptyMap(), "", scope, emptySet())

    /**
     * A title's rating for [contentId] of [contentType]. Worked out from its caller
     * (app.home.ProgressFetchLambda, which answers null when it fails): no rating request is in the
     * code, so it fails.
     */
    @Suppress("RedundantSuspendModifier")
    suspend fun fetchRating(contentId: String, contentType: String): Double? =
        throw UnsupportedOperationException("No rating request is in the code ($contentType $contentId)")

    private suspend fun send(verb: PrivaViaHttpVerb, path: String, query: Map<String, String>, body: String, token: String) =
        http.execute(PrivaViaRequest(verb, path, query, authToken = token, bodyJson = body)) {}
}
