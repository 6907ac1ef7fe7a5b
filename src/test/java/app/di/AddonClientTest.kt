/*
 * Starts a local HTTPS server on a key pair that keytool makes when the test object is built, and
 * has it serve an addon manifest and one catalog. The first test points the JVM's trust store at
 * that key pair for its whole body. It then installs the addon through the activity's repository
 * and polls the home view model until the catalog row appears. The second test installs without
 * that swap and expects a failure. Each handler records the request's User-Agent in agents, so the
 * tests can check both the header sent and whether any request got past the handshake.
 */
package app.di

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.sysalin.tv.MainActivity
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.Collections
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The addon client that ServiceModule provides under @AddonClient, as the addon repository and the addon API use it:
 * an addon on a certificate the platform trusts answers, and its requests carry the app's User-Agent (the default
 * client's); one on a certificate that no trusted authority signed does not.
 */
@RunWith(RobolectricTestRunner::class)
class AddonClientTest {

    /**
     * Handlers run on the server's threads while the test reads on its own thread, hence the
     * synchronized list. It stays empty when no request gets past TLS.
     */
    private val agents = Collections.synchronizedList(mutableListOf<String?>())
    /**
     * Only a fresh temp path is wanted. The file is deleted at once so keytool can create the
     * keystore at that path, and the path is removed when the JVM exits.
     */
    private val store = File.createTempFile("addon", ".p12").apply { delete(); deleteOnExit() }
    /**
     * Port 0 lets the OS choose a free port, which the tests read back through
     * server.address.port. The contexts are registered before start().
     */
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(selfSignedContext())
        answer("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","resources":["catalog"],"catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        answer("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        start()
    }

    /**
     * Records the request's User-Agent, which is null if the header is absent, then answers 200
     * with the fixed JSON. The length given to sendResponseHeaders matches the bytes written.
     */
    private fun HttpsServer.answer(path: String, json: String) = createContext(path) { exchange ->
        agents += exchange.requestHeaders.getFirst("User-Agent")
        val body = json.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** A key pair for 127.0.0.1 that no authority signed, made by the JDK's keytool. */
    private fun selfSignedContext(): SSLContext {
        // Uses the keytool of the JDK running the tests, found under java.home.
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-alias", "a", "-dname", "CN=127.0.0.1",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.path,
            "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start().waitFor()
        // A non-zero keytool exit fails the test here, before the store is read.
        assertEquals(0, made)
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "secret".toCharArray()) }
        // Null trust managers and a null random source take the defaults. The server only presents
        // its key.
        return SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
    }

    /** The JVM's trust store, which the platform's default trust manager reads, as the key pair's while [block] runs. */
    private fun <T> trustingTheAddon(block: () -> T): T {
        val keys = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword")
        // Saves the old values, nulls included, so the finally block can put each one back as it
        // was.
        val before = keys.map { System.getProperty(it) }
        keys.zip(listOf(store.path, "PKCS12", "secret")).forEach { (key, value) -> System.setProperty(key, value) }
        try {
            return block()
        } finally {
            // Restoring in finally keeps a failing block from leaving the addon's key as the trust
            // store for later tests in the same JVM; a property that had no value is cleared
            // rather than set.
            keys.zip(before).forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun anAddonOnATrustedCertificateInstallsAndItsCatalogLoads() = trustingTheAddon {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val base = "https://127.0.0.1:${server.address.port}"
        assertTrue(runBlocking { activity.addonRepository.install("$base/a/manifest.json") }.isSuccess)

        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        // Polls up to 100 turns of about 20 ms each. Each turn runs pending main-looper tasks,
        // then sleeps so work on other threads can finish. return@repeat only ends the current
        // turn, so once rows appear the remaining turns do nothing.
        repeat(100) {
            if (home.uiState.value.catalogRows.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("top"), home.uiState.value.catalogRows.map { it.catalogId })
        // Every request the server got, manifest and catalog alike, carried the same User-Agent.
        assertEquals(listOf("Sysalin/1.2.5650"), agents.distinct())
    }

    @Test
    fun anAddonOnASelfSignedCertificateDoesNotInstall() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val base = "https://127.0.0.1:${server.address.port}"
        assertTrue(runBlocking { activity.addonRepository.install("$base/a/manifest.json") }.isFailure)
        // The handshake is refused before any handler runs, so no agent was recorded.
        assertEquals(emptyList<String?>(), agents)
    }
}
