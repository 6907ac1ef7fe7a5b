package app.text

/**
 * How the backend client backs off when the server answers that it is busy or rate-limited:
 * up to [maxRetries] retries, each wait twice the one before, from one second up to eight.
 */
class RetryRateLimiter {
    val maxRetries = 3

    fun shouldRetry(status: Int): Boolean = status == 429 || status == 503

    fun delayMillis(retry: Int): Long = (1000L shl (retry - 1).coerceIn(0, 3))
}
