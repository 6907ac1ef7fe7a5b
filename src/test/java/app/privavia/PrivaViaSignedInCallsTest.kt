/*
 * Drives PrivaViaApiClient against a local server. Its /lists answers 200 only for the bearer
 * token fresh, and its token endpoint always issues fresh with refresh token r2. Profile 1's
 * stored tokens start as stale/r1, not yet expired, so the first call is rejected and must recover
 * by a refresh. Per-endpoint counters show how many requests were made. The second test clears the
 * profile and shows that calls with an old or an empty scope fail before any request.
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Signed-in PrivaVia calls: a 401 trades the refresh token once and repeats the call; a dropped sign-in sends nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrivaViaSignedInCallsTest {

    private val tokenCalls = AtomicInteger()
    private val listCalls = AtomicInteger()
    /**
     * Started during construction on an OS-chosen port, so the configuration below can read the
     * port; each test instance gets its own server, stopped after the test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/oauth/token") {
            tokenCalls.incrementAndGet()
            val body = """{"access_token":"fresh","refresh_token":"r2","expires_in":3600}""".toByteArray()
            it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { out -> out.write(body) }
        }
        createContext("/lists") {
            listCalls.incrementAndGet()
            // Any other token, stale included, gets 401.
            val ok = it.requestHeaders.getFirst("Authorization") == "Bearer fresh"
            val body = (if (ok) "[]" else """{"error":"invalid_token"}""").toByteArray()
            it.sendResponseHeaders(if (ok) 200 else 401, body.size.toLong()); it.responseBody.use { out -> out.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private val persistence = PrivaViaPersistence(RuntimeEnvironment.getApplication()).apply {
        // The stored expiry lies an hour ahead, so the stale token is not yet expired and only the
        // 401 shows it is bad.
        save(1, PrivaViaStoredAuth(PrivaViaTokens("stale", "r1", System.currentTimeMillis() + 3_600_000L)))
    }
    private val store = PrivaViaCredentialStore(persistence)
    private val configuration = PrivaViaConfiguration(baseUrl = "http://127.0.0.1:${server.address.port}")
    private val http = RateLimitedClient(PrivaViaClient(OkHttpClient(), configuration))
    private val api = PrivaViaApiClient(http, SyncMutexOwner(http, configuration, store), store)

    @Test
    fun aRejectedTokenIsRefreshedOnceStoredAndTheCallRepeated() {
        val answer = runBlocking { api.get("/lists", scope = store.currentScope()) }
        assertEquals(200, answer.status)
        // One refresh and two list calls: the rejected call and its repeat.
        assertEquals(listOf(1, 2), listOf(tokenCalls.get(), listCalls.get()))
        assertEquals("fresh", persistence.load(1).tokens?.accessToken)
        assertEquals("r2", store.tokensFor(store.currentScope()).refreshToken)

        // The second call uses the stored fresh token at once, so there is no new refresh and one
        // more list call.
        runBlocking { api.get("/lists", scope = store.currentScope()) }
        assertEquals(listOf(1, 3), listOf(tokenCalls.get(), listCalls.get()))
    }

    @Test
    fun aCallForADroppedSignInFailsWithoutReachingTheServer() {
        val before = store.currentScope()
        // Clearing the profile changes its scope: the earlier scope is refused as scope_changed
        // and the new one as not_connected.
        store.clearProfile(1)
        val failure = assertThrows(PrivaViaRequestException::class.java) { runBlocking { api.get("/lists", scope = before) } }
        assertEquals("scope_changed", failure.code)
        val signedOut = assertThrows(PrivaViaRequestException::class.java) { runBlocking { api.get("/lists", scope = store.currentScope()) } }
        assertEquals("not_connected", signedOut.code)
        assertEquals(0, listCalls.get())
        assertEquals(null, persistence.load(1).tokens)
    }
}
