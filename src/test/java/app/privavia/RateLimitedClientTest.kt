/*
 * Drives RateLimitedClient against a local server: /lists always answers 429 with Retry-After 30,
 * and /history answers 503 twice, then 200. The clock is frozen and sleeps are only recorded, so
 * blocks and backoff show up as plain values. Hit counters tell whether a call reached the server.
 */
package app.privavia

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** How sync calls are paced: rate-limit blocks per key, and retries of batch calls only. */
class RateLimitedClientTest {

    private val listHits = AtomicInteger()
    private val flakyHits = AtomicInteger()
    /**
     * Port 0 picks a free port, and length -1 sends no body. Each test instance gets its own
     * server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/lists") {
            listHits.incrementAndGet()
            it.responseHeaders.add("Retry-After", "30")
            it.sendResponseHeaders(429, -1); it.close()
        }
        createContext("/history") {
            val status = if (flakyHits.incrementAndGet() < 3) 503 else 200
            it.sendResponseHeaders(status, -1); it.close()
        }
        start()
    }
    /**
     * The clock never advances, so a block set at 1_030_000 still holds on the second call.
     */
    private val now = 1_000_000L
    private val sleeps = mutableListOf<Long>()
    private val client = RateLimitedClient(
        PrivaViaClient(OkHttpClient(), PrivaViaConfiguration(baseUrl = "http://127.0.0.1:${server.address.port}")),
        nowEpochMs = { now },
        sleep = { sleeps += it },
    )

    @After
    fun stop() = server.stop(0)

    private fun call(path: String, batch: Boolean = false, key: String = path) = runBlocking {
        client.execute(PrivaViaRequest(PrivaViaHttpVerb.GET, path, batchScheduled = batch, ratingsCache = key)) {}
    }

    @Test
    fun aRateLimitBlocksItsKeyUntilRetryAfterWithoutCallingTheServerAgain() {
        val first = assertThrows(PrivaViaRequestException::class.java) { call("/lists") }
        assertEquals(429, first.status)
        // Retry-After is in seconds: 1_000_000 + 30 × 1000 = 1_030_000.
        assertEquals(now + 30_000L, first.retryAfterMs)
        assertThrows(PrivaViaRequestException::class.java) { call("/lists") }
        assertEquals(1, listHits.get())
        // Another key is not blocked: its call reaches the server.
        assertEquals(503, call("/history", key = "other").status)
        assertEquals(1, flakyHits.get())
    }

    @Test
    fun onlyBatchCallsRetryServerErrorsWithDoublingBackoff() {
        // Without batch, the 503 comes back once as a status, with no sleep recorded.
        assertEquals(503, call("/history").status)
        flakyHits.set(0)
        assertEquals(200, call("/history", batch = true).status)
        // Hits 1 and 2 get 503, and each is followed by a sleep that doubles from 1000 ms. Hit 3
        // succeeds.
        assertEquals(listOf(1_000L, 2_000L), sleeps)
        assertEquals(3, flakyHits.get())
    }
}
