package actions

/** A Simkl HTTP answer as MediaUtils reads it: status code, body text and headers. */
data class HttpResponse(
    val statusCode: Int,
    val body: String,
    val headers: Map<String, String>,
)
