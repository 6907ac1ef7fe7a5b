package app.network

/**
 * Carries the status code, both timestamps, headers and an optional body.
 */
data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: coil3.network.NetworkHeaders,
    val body: coil3.network.NetworkResponseBody?,
    val delegate: Any?,
)
