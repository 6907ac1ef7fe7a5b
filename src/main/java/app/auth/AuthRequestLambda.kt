/*
 * Runs one prepared OkHttp request inside a suspend call and reads the whole response body as a
 * string. That string goes to the optional logger, then into a debug log line with the elapsed
 * time and a redacted body. Non-success statuses throw, and success returns the status and body.
 */
package app.auth

import android.os.SystemClock
import android.util.Log
import app.logging.AuthLogger
import app.logging.LogFormatter
import app.redaction.redact
import okhttp3.OkHttpClient
import okhttp3.Request

internal class AuthRequestLambda(
    val client: OkHttpClient,
    val request: Request,
    val logger: AuthLogger?,
    val endpoint: String,
    val operation: String,
    val path: String,
    val requestId: Long,
    val attempt: String,
    val startedAt: Long,
) {
    suspend fun invoke(): AuthHttpResponse {
        // execute() blocks the calling thread, and this suspend function does not switch
        // dispatcher itself.
        val response = client.newCall(request).execute()
        // use closes the response on every path, including the throw below, but only after the
        // body has been read.
        response.use { networkResponse ->
            val body = networkResponse.body
            val contentType = body?.contentType()?.toString()
            // The body can be read only once, so this string serves the logger, the log line and
            // the exception, and a missing body becomes an empty string.
            val responseString = body?.string().orEmpty()
            logger?.logResponse(
                endpoint = endpoint,
                operation = operation,
                identifier = path,
                status = networkResponse.code,
                success = networkResponse.isSuccessful,
                headers = networkResponse.headers.flatten(),
                body = responseString,
                contentType = contentType,
            )
            // startedAt must come from SystemClock.elapsedRealtime, so a start of 1000 and a now
            // of 1250 give 250.
            val elapsedMs = SystemClock.elapsedRealtime() - startedAt
            val sanitizedBody = LogFormatter.formatBody(responseString).orEmpty().redact()
            Log.d(
                "AuthManager",
                "auth response #$requestId attempt=$attempt endpoint=$endpoint " +
                        "http=${networkResponse.code} success=${networkResponse.isSuccessful} " +
                        "bodyBytes=${responseString.length} elapsedMs=$elapsedMs body=$sanitizedBody",
            )
            // Failures are logged before throwing, so a 401 response is logged and then raised
            // with its full body.
            if (!networkResponse.isSuccessful) {
                throw AuthRequestException(endpoint, networkResponse.code, responseString)
            }
            return AuthHttpResponse(networkResponse.code, responseString)
        }
    }
}
