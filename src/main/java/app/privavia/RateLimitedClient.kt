/*
 * Wraps a PrivaViaClient so each request first checks a blocked-until time for its ratingsCache
 * key, then runs with limited retries. Rate-limit headers on responses update that shared map, and
 * a 429 becomes an exception carrying the stored time. One mutex guards the map and serializes
 * every execute call, including its sleeps.
 */
package app.privavia

import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RateLimitedClient(
    private val engine: PrivaViaClient,
    private val nowEpochMs: () -> Long = System::currentTimeMillis,
    private val sleep: suspend (Long) -> Unit = { delay(it) },
) {
    private val mutex = Mutex()
    // Maps a ratingsCache key to the epoch millisecond until which requests for it are refused.
    private val resetTimes = mutableMapOf<String, Long>()

    // Moves fromKey's blocked-until time onto toKey, keeping the later of the two; returns null
    // when fromKey had no entry.
    suspend fun mergeResetTimes(fromKey: String, toKey: String): Unit? = mutex.withLock {
        resetTimes.remove(fromKey)?.let { resetTimes[toKey] = maxOf(it, resetTimes[toKey] ?: 0L) }
    }

    suspend fun execute(request: PrivaViaRequest, onAttemptCompleted: () -> Unit): HttpResponse = mutex.withLock {
        // Only batch-scheduled requests get retries; others run once.
        val maxAttempts = if (request.batchScheduled) 3 else 1
        var attempt = 0
        while (attempt < maxAttempts) {
            val now = nowEpochMs()
            // Expired entries are dropped first, so a reset time that has passed no longer blocks
            // the key.
            resetTimes.entries.removeAll { it.value <= now }
            resetTimes[request.ratingsCache]?.let { throw PrivaViaRequestException(429, it) }
            val response = try {
                engine.execute(request)
            } catch (e: IOException) {
                onAttemptCompleted()
                if (attempt == maxAttempts - 1) throw PrivaViaRequestException(code = "transport_failure")
                // Backoff doubles per attempt: 1000 ms after the first failure, 2000 ms after the
                // second.
                sleep(1_000L shl attempt); attempt++; continue
            }
            onAttemptCompleted()
            val retryAfter = response.headers("Retry-After")?.let { AppUtils.parseRetryAfterMillis(nowEpochMs(), it) }
            val remainingZero = response.status != 429 && response.headers("X-RateLimit-Remaining")?.toLongOrNull() == 0L
            if (response.status == 429 || remainingZero) {
                // Reset header is in seconds; the blocked-until time is at least one second ahead.
                val reset = response.headers("X-RateLimit-Reset")?.toLongOrNull()
                    ?.takeIf { it in 1..Long.MAX_VALUE / 1_000L }
                    ?.times(1_000L)
                // Example: with now at 10_000, no Retry-After and no Reset, the key stays blocked
                // until 70_000; a Reset, when present, is always a floor.
                resetTimes[request.ratingsCache] = maxOf(
                    nowEpochMs() + 1_000L,
                    retryAfter ?: reset ?: (nowEpochMs() + 60_000L),
                    reset ?: 0L,
                )
            }
            if (response.status == 429) {
                throw PrivaViaRequestException(429, resetTimes[request.ratingsCache])
            }
            val retryable = request.batchScheduled && response.status in setOf(500, 502, 503, 504)
            if (!retryable || attempt == maxAttempts - 1) return response
            val delayMillis = maxOf(1_000L shl attempt, (retryAfter ?: 0L) - nowEpochMs())
            // A wait longer than five seconds is passed to the caller as an exception instead of
            // being slept.
            if (delayMillis > 5_000L) throw PrivaViaRequestException(status = response.status, retryAfterMs = retryAfter)
            sleep(delayMillis)
            attempt++
        }
        throw PrivaViaRequestException(code = "request_failed")
    }
}
