package app.privavia

/**
 * One call to the PrivaVia API. A [form] is sent form-encoded in place of [bodyJson];
 * [ratingsCache] is the key RateLimitedClient keeps rate-limit blocks under, and only
 * [batchScheduled] requests are retried there.
 */
data class PrivaViaRequest(
    val verb: PrivaViaHttpVerb,
    val path: String,
    val query: Map<String, String> = emptyMap(),
    val authToken: String? = null,
    val form: Map<String, String>? = null,
    val bodyJson: String = "",
    val batchScheduled: Boolean = false,
    val ratingsCache: String = "",
)
