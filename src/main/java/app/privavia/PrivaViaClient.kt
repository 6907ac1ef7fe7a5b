/*
 * Turns a PrivaViaRequest into an OkHttp call and suspends until ResponseCallback resumes it with
 * an HttpResponse. The path is checked and set on the configured base URL, and query pairs are
 * added with encoding. The verb decides the body: form fields when present, otherwise the JSON
 * text. Cancelling the coroutine cancels the call.
 */
package app.privavia

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody.Companion.toRequestBody

class PrivaViaClient(
    client: OkHttpClient,
    private val configuration: PrivaViaConfiguration
) {
    /**
     * This copy turns off redirects and connection retries, so each request is sent once, to
     * exactly the URL built here.
     */
    private val client = client.newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .retryOnConnectionFailure(false)
        .build()

    suspend fun execute(request: PrivaViaRequest): HttpResponse = suspendCancellableCoroutine { continuation ->
        val path = request.path
        // Only a single leading slash is allowed, so a path such as "//x" is rejected.
        require(path.startsWith('/') && !path.startsWith("//"))
        // Query and fragment may only come through request.query, so the path may not carry '?' or
        // '#'.
        require(path.none { character -> character == '?' || character == '#' })
        val base = configuration.baseUrl.toHttpUrl()
        // Plain HTTP is only accepted for loopback hosts.
        require(base.isHttps || base.host in setOf("localhost", "127.0.0.1", "::1"))
        // Any query or fragment on the base URL is cleared, so only request.query pairs reach the
        // URL. addQueryParameter encodes each name and value.
        val apiUrl = base.newBuilder()
            .encodedPath(path)
            .query(null)
            .fragment(null)
            .apply {
                request.query.forEach { (name, value) ->
                    addQueryParameter(name, value)
                }
            }
            .build()
        val httpRequest = Request.Builder()
            .url(apiUrl)
            .header("Accept", "application/json")
            .header("User-Agent", "SysalinTV/1.2.5650")
            .apply {
                request.authToken?.let { token -> header("Authorization", "Bearer $token") }
            }
            .apply {
                when (request.verb) {
                    PrivaViaHttpVerb.GET -> get()
                    PrivaViaHttpVerb.POST, PrivaViaHttpVerb.PATCH, PrivaViaHttpVerb.PUT -> {
                        // Form fields take precedence over bodyJson. For example, a POST with form
                        // a=1 sends a form-encoded a=1 and ignores bodyJson.
                        val body = request.form?.let { fields ->
                            FormBody.Builder().apply {
                                fields.forEach { (name, value) -> add(name, value) }
                            }.build()
                        } ?: request.bodyJson.toRequestBody("application/json".toMediaType())
                        method(request.verb.name, body)
                    }
                    PrivaViaHttpVerb.DELETE -> delete()
                }
            }
            .build()
        val call = client.newCall(httpRequest)
        // This is registered before enqueue, so a cancellation at any later point also cancels the
        // call.
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(ResponseCallback(continuation))
    }
}
