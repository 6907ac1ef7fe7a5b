package actions

import app.privavia.PrivaViaHttpVerb

/** One API call as ProgressSyncLambda (kind 1) builds it: method, path, query parameters and body. */
data class ApiRequest(
    val method: PrivaViaHttpVerb,
    val path: String,
    val query: Map<String, String> = emptyMap(),
    val body: String? = null,
)
