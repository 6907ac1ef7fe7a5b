/*
 * Starts MainActivity under Robolectric and installs three addons served from a local HttpServer.
 * It then drives AddonInstallViewModel and reads its uiState. Install runs blocking, but the
 * listing updates later, so each step waits with awaitUntil before asserting.
 */
package app.addons

import androidx.lifecycle.ViewModelProvider
import app.addons.ui.AddonInstallViewModel
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.serve
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The addon manager route's view model: the installed addons it lists, moved one place and removed through it. */
@RunWith(RobolectricTestRunner::class)
class AddonManagerTest {

    /**
     * Port 0 lets the system pick a free port; base reads it back after the server starts.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        for (name in listOf("a", "b", "c")) {
            // Each manifest's id and name come from the path segment, so "a" serves the id org.a
            // and the name A.
            serve("/$name/manifest.json", """{"id":"org.$name","name":"${name.uppercase()}","version":"1","resources":["catalog"],"catalogs":[]}""")
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /** A move goes one place from where the addon stands and a move past either end does nothing; a removal drops it. */
    @Test
    fun theManagerMovesAnAddonOnePlaceAndRemovesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = ViewModelProvider(activity)[AddonInstallViewModel::class.java]
        runBlocking { for (name in listOf("a", "b", "c")) activity.addonRepository.install("$base/$name/manifest.json") }
        fun ids() = manager.uiState.value.installedAddons.map { it.id }
        awaitUntil { ids().size == 3 }
        val (a, _, c) = manager.uiState.value.installedAddons

        // Start [a, b, c]. Moving a up (-1) from the first place and c down (1) from the last
        // place both change nothing. Moving c up then gives [a, c, b].
        manager.moveAddon(a, -1)
        manager.moveAddon(c, 1)
        manager.moveAddon(c, -1)
        awaitUntil { ids() == listOf("org.a", "org.c", "org.b") }
        assertEquals(listOf("org.a", "org.c", "org.b"), ids())

        // The removal is given the addon's base URL, not its manifest URL, and org.a is expected
        // to go.
        manager.removeAddon("$base/a")
        awaitUntil { ids().size == 2 }
        // The repository's stored list must match what the view model shows.
        assertEquals(listOf("org.c", "org.b"), runBlocking { activity.addonRepository.installedAddons.first() }.map { it.id })
        assertEquals(listOf("org.c", "org.b"), ids())
    }
}
