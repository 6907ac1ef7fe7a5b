package app.privavia

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import json.ItemTypeMapper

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

    private val pending = MutableStateFlow<PrivaViaDeviceCode?>(null)

    /** The code of the authorization under way, for the user to enter on the verification page; null when none runs. */
    val deviceCode: StateFlow<PrivaViaDeviceCode?> = pending

    /**
     * Connects [scope] to PrivaVia with the configured client id, as an OAuth device authorization: asks
     * /oauth/device/code for a code, publishes it in [deviceCode], then asks /oauth/token with it every
     * interval until the user has approved (the tokens are stored for [scope]), denied it or it expired.
     * Returns why it failed, or null once connected.
     */
    suspend fun authorize(scope: PrivaViaAuthScope): ApiError? {
        if (config.clientId.isBlank()) return ApiError.MissingClientId
        try {
            val started = http.execute(
                PrivaViaRequest(PrivaViaHttpVerb.POST, "/oauth/device/code", form = mapOf("client_id" to config.clientId)),
            ) {}
            if (started.status !in 200..299) return ApiError.InvalidResponse
            val code = runCatching { ItemTypeMapper.asObject(ItemTypeMapper.parse(started.body)) }.getOrNull()
                ?: return ApiError.InvalidResponse
            val deviceCode = ItemTypeMapper.string(code, "device_code") ?: return ApiError.InvalidResponse
            val userCode = ItemTypeMapper.string(code, "user_code") ?: return ApiError.InvalidResponse
            val verificationUrl = ItemTypeMapper.string(code, "verification_uri", "verification_url") ?: return ApiError.InvalidResponse
            val expiresAt = System.currentTimeMillis() + (ItemTypeMapper.longValue(code, "expires_in") ?: 600L) * 1_000L
            var intervalMs = (ItemTypeMapper.longValue(code, "interval") ?: 5L) * 1_000L
            pending.value = PrivaViaDeviceCode(
                userCode, verificationUrl, ItemTypeMapper.string(code, "verification_uri_complete") ?: verificationUrl, expiresAt,
            )
            while (System.currentTimeMillis() < expiresAt) {
                delay(intervalMs)
                val form = mapOf(
                    "grant_type" to "urn:ietf:params:oauth:grant-type:device_code",
                    "device_code" to deviceCode,
                    "client_id" to config.clientId,
                )
                val response = http.execute(PrivaViaRequest(PrivaViaHttpVerb.POST, "/oauth/token", form = form)) {}
                if (response.status in 200..299) {
                    val answer = runCatching { json.decodeFromString(PrivaViaTokenResponse.serializer(), response.body) }.getOrNull()
                    val accessToken = answer?.accessToken ?: return ApiError.InvalidResponse
                    val refreshToken = answer.refreshToken ?: return ApiError.InvalidResponse
                    val expiresIn = answer.expiresIn ?: return ApiError.InvalidResponse
                    store.connect(scope, PrivaViaTokens(accessToken, refreshToken, System.currentTimeMillis() + expiresIn * 1_000L))
                    return null
                }
                val error = runCatching { ItemTypeMapper.string(ItemTypeMapper.asObject(ItemTypeMapper.parse(response.body)), "error") }.getOrNull()
                when (error) {
                    "authorization_pending" -> Unit
                    "slow_down" -> intervalMs += 5_000L
                    "access_denied" -> return ApiError.AccessDenied
                    "expired_token" -> return ApiError.ExpiredCode
                    "invalid_scope" -> return ApiError.InsufficientScope
                    "invalid_client", "invalid_grant" -> return ApiError.InvalidAuthorization
                    else -> return ApiError.InvalidResponse
                }
            }
            return ApiError.ExpiredCode
        } catch (e: PrivaViaRequestException) {
            return ApiError.InvalidResponse
        } finally {
            pending.value = null
        }
    }
}

/** A device authorization under way: the code the user enters at [verificationUrl] ([qrUrl] holds it already), valid until [expiresAt] (epoch ms). */
data class PrivaViaDeviceCode(
    val userCode: String,
    val verificationUrl: String,
    val qrUrl: String,
    val expiresAt: Long,
)
