package app.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The checks a custom server's address and configuration document pass before they are used. */
class ServerConfigFetcherTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/big") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(ByteArray(65537) { 'a'.code.toByte() }) } }
        createContext("/down") { it.sendResponseHeaders(503, -1); it.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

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
}
