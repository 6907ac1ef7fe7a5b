package app.server

import com.sysalin.tv.domain.model.ServerCapabilities
import com.sysalin.tv.domain.model.ServerConfiguration
import org.json.JSONException
import org.json.JSONObject

/** The address as typed, trimmed, with https:// put in front when it names no scheme. */
internal fun normalizeConfigurationUrl(candidateUrl: String): String {
    val trimmed = candidateUrl.trim()
    return if (trimmed.contains("://")) trimmed else "https://$trimmed"
}

/**
 * The configuration document fetched from [configUrl]. It carries the keys the custom server is
 * stored under (backend_url, publishable_key, email_password_auth, tv_login); a document lacking
 * the backend, the key or both sign-in kinds is refused as INVALID_DOCUMENT.
 */
internal fun parseConfiguration(configUrl: String, text: String): ServerConfiguration {
    val json = try {
        JSONObject(text)
    } catch (error: JSONException) {
        throw ServerException(ServerErrorType.INVALID_DOCUMENT, cause = error)
    }
    val backendUrl = json.optString("backend_url").trim()
    val publishableKey = json.optString("publishable_key").trim()
    val emailPassword = json.optBoolean("email_password_auth", false)
    val tvLogin = json.optBoolean("tv_login", false)
    if (backendUrl.isBlank() || publishableKey.isBlank() || (!emailPassword && !tvLogin)) {
        throw ServerException(ServerErrorType.INVALID_DOCUMENT)
    }
    return ServerConfiguration(
        backendUrl = backendUrl,
        publishableKey = publishableKey,
        capabilities = ServerCapabilities(
            emailPasswordAuth = emailPassword,
            tvLogin = tvLogin,
        ),
        isCustom = true,
        discoveryUrl = configUrl,
        tvLoginFunctionUrl = "$backendUrl/tv-login",
        tvLoginWebUrl = "$backendUrl/link",
        avatarBaseUrl = "$backendUrl/storage/v1/object/public/avatars",
    )
}
