package app.auth

import com.sysalin.tv.domain.model.AuthState
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLException
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType

val requestCounter = AtomicLong(0)

/** `application/json` media type. */
val JSON_MEDIA_TYPE = "application/json".toMediaType()

/**
 * Walk [this]'s cause chain and return the first [AuthRequestException]'s HTTP status, or
 * `null` if none is present.
 */
fun Throwable.findHttpStatus(): Int? =
    generateSequence(this) { it.cause }
        .filterIsInstance<AuthRequestException>()
        .firstOrNull()
        ?.statusCode

/** Short text form of [s] for logging. */
fun describeAuthState(s: AuthState): String = when (s) {
    is AuthState.FullAccount -> "FullAccount(${s.userId ?: "(null)"})"
    // There is no else branch, so a new AuthState subtype makes this when fail to compile until it
    // is handled.
    AuthState.Loading -> "Loading"
    AuthState.SignedOut -> "SignedOut"
}

/** QR login log prefix, tagged with [requestId] when one is given. */
fun qrLoginLabel(requestId: Long?): String =
    if (requestId == null) "QR_LOGIN" else "QR_LOGIN[$requestId]"

/**
 * Flattens [this] to a name-to-value map, joining the values of a repeated
 * header with ", ".
 */
fun Headers.flatten(): Map<String, String> = names().associateWith { name ->
    values(name).joinToString(", ")
}


/**
 * Classifies [e] as an invalid session or a transient failure.
 * An HTTP status and body are preferred when present; otherwise the exception types
 * and finally the messages of the cause chain decide.
 */
fun classifyAuthError(e: Exception): AuthErrorKind {
    // Prefer HTTP status when present.
    val authReq = generateSequence<Throwable>(e) { it.cause }
        .filterIsInstance<AuthRequestException>()
        .firstOrNull()
    // A mapped AuthRequestException alone decides the result. Any status not judged an invalid
    // session counts as transient, even a client error, and the types and messages further down
    // are never checked.
    if (authReq != null) {
        if (authReq.statusCode.isInvalidSession(authReq.responseBody)) {
            return AuthErrorKind.INVALID_SESSION
        }
        return AuthErrorKind.TRANSIENT_FAILURE
    }

    // Timeouts / transport hiccups should never log the user out.
    val isTransient = generateSequence<Throwable>(e) { it.cause }.any {
        // Any IOException anywhere in the chain counts as transient. It wins over a
        // ClientRequestException or an invalid-session message elsewhere in the same chain.
        it is HttpRequestTimeoutException ||
            it is ServerResponseException ||
            it is UnknownHostException ||
            it is SocketTimeoutException ||
            it is ConnectException ||
            it is NoRouteToHostException ||
            it is SSLException ||
            it is IOException
    }
    if (isTransient) return AuthErrorKind.TRANSIENT_FAILURE

    // Ktor raw response exception without a mapped AuthRequestException.
    val clientEx = generateSequence<Throwable>(e) { it.cause }
        .filterIsInstance<ClientRequestException>()
        .firstOrNull()
    if (clientEx != null) {
        val status = clientEx.response.status.value
        // The exception message stands in for the body here. A null message becomes an empty
        // string.
        val body = (clientEx.message ?: "")
        return if (
            status.isInvalidSession(body)
        ) {
            AuthErrorKind.INVALID_SESSION
        } else {
            AuthErrorKind.TRANSIENT_FAILURE
        }
    }

    // Fall back to the message text of the cause chain.
   val msg = generateSequence<Throwable>(e) { it.cause }
        .mapNotNull { it.message }
        .toList()
        .joinToString(" ")
        .lowercase()
    // All markers are lowercase because the joined message was lowercased.
    val invalidMarkers = listOf(
        "invalid refresh token",
        "refresh token is not valid",
        "refresh token not found",
        "refresh_token_not_found",
        "invalid_grant",
        "session not found",
        "session_not_found",
        "invalid session",
        "invalid token",
    )
    // Invalid markers are checked before transient ones. For example, "Invalid_grant: timed out"
    // is classified as INVALID_SESSION.
    if (invalidMarkers.any { it in msg }) return AuthErrorKind.INVALID_SESSION
    val transientMarkers = listOf(
        "timeout",
        "timed out",
        "unable to resolve host",
        "failed to connect",
        "connection reset",
        "connection refused",
        "network",
        "server error",
        "service unavailable",
        "502",
        "503",
        "504",
    )
    if (transientMarkers.any { it in msg }) return AuthErrorKind.TRANSIENT_FAILURE

    // Default to transient to avoid accidental sign-outs.
        return AuthErrorKind.TRANSIENT_FAILURE
}
