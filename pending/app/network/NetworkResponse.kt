package app.network

/**
 * Carries the status code, both timestamps, headers and an optional body.
 */
data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: Headers2,
    val body: AuthSession?,
    val delegate: Any?,
)
