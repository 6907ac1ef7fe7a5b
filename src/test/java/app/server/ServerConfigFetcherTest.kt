/*
 * Tests ServerConfigFetcher.fetchConfiguration against a local HTTP server whose contexts each
 * answer one case: an oversized body, a complete document, a document without tv_login, and a 503.
 * Refusals are read from the returned Result as a ServerException and checked by type, while the
 * complete document's parsed fields are checked one by one.
 */
package app.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The checks a custom server's address and configuration document pass before they are used, and what a good one gives. */
class ServerConfigFetcherTest {

    /**
     * Port 0 lets the system pick a free port, which base reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // 65537 bytes is one more than 64 KiB; the fetcher must refuse this body as too large.
        createContext("/big") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(ByteArray(65537) { 'a'.code.toByte() }) } }
        // The spaces around backend_url must be trimmed, as the later assertion expects.
        createContext("/good") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(
            """{"backend_url":" https://db.example.test ","publishable_key":"pk","tv_login":true}""".toByteArray()) } }
        createContext("/nologin") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(
            """{"backend_url":"https://db.example.test","publishable_key":"pk"}""".toByteArray()) } }
        // A length of -1 sends the 503 with no body.
        createContext("/down") { it.sendResponseHeaders(503, -1); it.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /**
     * Casting a success (null) or another exception type throws, so the test fails there.
     */
    private fun failure(url: String): ServerException =
        runBlocking { ServerConfigFetcher().fetchConfiguration(url) }.exceptionOrNull() as ServerException

    @Test
    fun refusedAddressesAndResponsesFailWithTheirReason() {
        // The official backend is refused by host and port before any request is made.
        assertEquals(ServerErrorType.OFFICIAL_SERVER, failure(" official-backend.example/config ").type)
        assertEquals(ServerErrorType.RESPONSE_TOO_LARGE, failure("$base/big").type)
        failure("$base/down").let {
            assertEquals(ServerErrorType.HTTP_ERROR, it.type)
            assertEquals(503, it.httpCode)
        }
    }

    @Test
    fun aCompleteDocumentGivesTheCustomServerAndOneWithoutASignInKindIsRefused() {
        // The spaces around the address are trimmed: discoveryUrl comes back as the bare URL.
        val config = runBlocking { ServerConfigFetcher().fetchConfiguration(" $base/good ") }.getOrThrow()
        assertEquals("https://db.example.test" to "pk", config.backendUrl to config.publishableKey)
        assertEquals(true to false, config.capabilities.tvLogin to config.capabilities.emailPasswordAuth)
        assertEquals(true, config.isCustom)
        assertEquals("$base/good", config.discoveryUrl)
        // The TV login page is the trimmed backend URL followed by /link.
        assertEquals("https://db.example.test/link", config.tvLoginWebUrl)
        assertEquals(ServerErrorType.INVALID_DOCUMENT, failure("$base/nologin").type)
    }
}
