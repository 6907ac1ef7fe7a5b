package app.privavia

import okhttp3.Headers

/** A PrivaVia API answer, read whole: status code, body text and headers. */
class HttpResponse(
    val status: Int,
    val body: String,
    private val headerValues: Headers,
) {
    /** The last value of header [name], or null when the answer has none. */
    fun headers(name: String): String? = headerValues[name]
}
