/*
 * Bridges an OkHttp callback to a suspended caller: a transport failure resumes it with the
 * IOException, a response resumes it with an HttpResponse, and neither resumes it once the
 * continuation is inactive, such as after cancellation.
 */
package app.privavia

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Resumes PrivaViaClient.execute with the answer, or with the transport failure. */
class ResponseCallback(
    private val continuation: CancellableContinuation<HttpResponse>,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // A failure while reading the body is caught here, so the caller resumes with that
        // exception instead of staying suspended; use closes the response either way.
        val result = runCatching {
            response.use { HttpResponse(it.code, it.body?.string().orEmpty(), it.headers) }
        }
        if (continuation.isActive) continuation.resumeWith(result)
    }
}
