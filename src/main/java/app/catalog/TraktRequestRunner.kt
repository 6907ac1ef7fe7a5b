package app.catalog

import com.sysalin.tv.data.remote.api.TraktApi

/**
 * Runs the library's Trakt requests with [api] and the user's [accessToken]. No file provides a Trakt API instance
 * or a Trakt sign-in, so the library's runner has neither and a request gets no response (null).
 */
class TraktRequestRunner(
    private val api: TraktApi? = null,
    private val accessToken: String? = null,
) {
    suspend fun execute(request: suspend (TraktApi, String) -> Any?): Any? {
        val api = api ?: return null
        val token = accessToken ?: return null
        return request(api, "Bearer $token")
    }

    /** The user's Trakt repository over this API and sign-in, or null while either is missing. */
    val repository: PlaybackRequest? by lazy {
        if (api != null && accessToken != null) PlaybackRequest(api, "Bearer $accessToken") else null
    }
}
