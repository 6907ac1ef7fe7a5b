package app.privavia

/** Why PrivaVia could not be reached or answered badly; PrivaviaViewModel gives each its own message. */
enum class PrivaviaStatus {
    UNAVAILABLE,
    INVALID_RESPONSE,
    RATE_LIMITED,
    INVALID_AUTHORIZATION,
}
