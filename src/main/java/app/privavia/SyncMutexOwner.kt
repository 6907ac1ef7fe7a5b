package app.privavia

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/**
 * The PrivaVia sign-in of the selected profile against the API: [config] names the client, calls
 * go through [http], and the sign-in is kept in [store].
 */
class SyncMutexOwner(
    private val http: RateLimitedClient,
    val config: PrivaViaConfiguration,
    private val store: PrivaViaCredentialStore,
) {
    /** One refresh at a time, so concurrent 401s trade the refresh token only once. */
    private val refreshMutex = Mutex()

    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json {
        ignoreUnknownKeys = true
        namingStrategy = JsonNamingStrategy.SnakeCase
    }

    /** The access token stored for [scope], refreshed first when it expires within a minute. */
    suspend fun accessToken(scope: PrivaViaAuthScope): String {
        val tokens = store.tokensFor(scope)
        return if (tokens.expiresAtEpochMs - System.currentTimeMillis() > 60_000L) tokens.accessToken
        else refresh(scope, tokens.accessToken)
    }

    /**
     * Trades the refresh token of [scope] for new tokens and stores them; when the stored access
     * token is no longer [staleAccessToken], another call has refreshed already and its token is used.
     */
    suspend fun refresh(scope: PrivaViaAuthScope, staleAccessToken: String): String = refreshMutex.withLock {
        val tokens = store.tokensFor(scope)
        if (tokens.accessToken != staleAccessToken) return@withLock tokens.accessToken
        val form = mapOf(
            "grant_type" to "refresh_token",
            "refresh_token" to tokens.refreshToken,
            "client_id" to config.clientId,
        )
        val response = http.execute(PrivaViaRequest(PrivaViaHttpVerb.POST, "/oauth/token", form = form)) {}
        if (response.status !in 200..299) throw PrivaViaRequestException(response.status, response.errorMessage())
        val answer = json.decodeFromString(PrivaViaTokenResponse.serializer(), response.body)
        val accessToken = answer.accessToken ?: throw PrivaViaIncompleteResponseException()
        val refreshed = PrivaViaTokens(
            accessToken,
            answer.refreshToken ?: throw PrivaViaIncompleteResponseException(),
            System.currentTimeMillis() + (answer.expiresIn ?: throw PrivaViaIncompleteResponseException()) * 1_000L,
        )
        store.replaceTokens(scope, refreshed)
        accessToken
    }
}
