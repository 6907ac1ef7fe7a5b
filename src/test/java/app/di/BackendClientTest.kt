/*
 * Runs a local plain-HTTP server for the auth token endpoint and points the app at it with
 * useCustomServer before the activity starts. Each request takes the next status from a fixed
 * queue and records its User-Agent. Counting the recorded agents therefore tells how many requests
 * each sign-in made. tearDown signs out and stops the server after the test.
 */
package app.di

import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.signOut
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.useCustomServer

/**
 * The backend client SupabaseClientModule builds for the configured server, as the app's auth calls it: a busy
 * answer (503) is tried again after a second, a refusal is not, and each request names the app as its User-Agent.
 */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {

    /**
     * One status is taken per request, in arrival order: 503, then 200, then 400. Removal is
     * synchronized because handlers run on server threads.
     */
    private val statuses = mutableListOf(503, 200, 400)
    private val agents = Collections.synchronizedList(mutableListOf<String?>())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/auth/v1/token") { exchange ->
            agents += exchange.requestHeaders.getFirst("User-Agent")
            val status = synchronized(statuses) { statuses.removeAt(0) }
            val body = if (status == 200) {
                """{"access_token":"access","token_type":"bearer","expires_in":3600,"refresh_token":"refresh",
                    "user":{"id":"u1","aud":"authenticated","email":"one@example.org"}}"""
            } else {
                """{"error":"unavailable","error_description":"Try again"}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Kept so tearDown can sign out of the activity the test built. It stays null if the test
     * fails before the activity exists.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        // Signs out before the server stops.
        signOut(activity)
        server.stop(0)
    }

    @Test
    fun aBusyServerIsAskedAgainAndARefusalIsNot() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val auth = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }.authManager

        // The first sign-in meets 503, waits and asks again, and gets 200: two requests in all.
        assertTrue(runBlocking { auth.signIn("one@example.org", "right") }.isSuccess)
        assertEquals(2, agents.size)
        // The 400 is not retried, so exactly one more request is made.
        assertTrue(runBlocking { auth.signIn("one@example.org", "wrong") }.isFailure)
        assertEquals(3, agents.size)
        // The backend client and the addon client check for different User-Agent strings.
        assertEquals(listOf("SysalinTV/1.2.5650"), agents.distinct())
    }
}
