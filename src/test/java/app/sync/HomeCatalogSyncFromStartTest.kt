/*
 * Checks that a saved catalog order reaches the backend's sync_push_home_catalog_settings call.
 * The test server records every call under /rest/v1/rpc/ as its name and body. The test saves an
 * order, asks the sync service to push, waits for a matching call and checks that its body carries
 * the order.
 */
package app.sync

import androidx.lifecycle.ViewModelProvider
import app.addons.ui.HomeCatalogViewModel
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.useCustomServer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home catalog settings from the start: after an order change the push (the first commit's settings SyncAction
 * kind 8) sends the saved order to the backend's sync_push_home_catalog_settings, on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class HomeCatalogSyncFromStartTest : ServedStart() {

    /**
     * Each entry is "name body", where name is the last path segment. The list is copy-on-write
     * because the server's handler thread adds entries while the test thread reads them.
     */
    private val calls = CopyOnWriteArrayList<String>()
    init {
        server.createContext("/rest/v1/rpc/") { exchange ->
            calls += exchange.requestURI.path.substringAfterLast('/') + " " + exchange.requestBody.readBytes().decodeToString()
            // Every call gets a 200 answer with the JSON body null, whatever it asked.
            val body = "null".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @Test
    fun anOrderChangePushesTheHomeCatalogSettings() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val activity = startSignedIn().get().also { activity = it }
        val model = ViewModelProvider(activity)[HomeCatalogViewModel::class.java]
        // The order is saved first, and runBlocking waits for the save, so the push requested next
        // can read it.
        runBlocking { activity.layoutPreferenceDataStore.saveCatalogOrder(listOf("addon_b", "addon_a")) }
        model.homeCatalogSettingsSyncService.requestPush()
        // Matches a recorded call by its name, which is the part before the first space.
        val push = { call: String -> call.substringBefore(' ') == "sync_push_home_catalog_settings" }
        awaitUntil { calls.any(push) }
        // Only the last matching call is checked, so an earlier push with another order does not
        // fail the test. The whole call list is used as the failure message.
        assertTrue(calls.toString(), calls.lastOrNull(push).orEmpty().contains("\"p_catalog_order\":[\"addon_b\",\"addon_a\"]"))
    }
}
