package app.sync

import androidx.lifecycle.ViewModelProvider
import app.auth.AccountSettings
import app.auth.savedAccountServer
import app.setup.AccountViewModel
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.serve
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.useCustomServer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.WatchProgressRepository

/**
 * The backend's sync marks belong to the signed-in account: an added account's first pull asks from the start, and a
 * switch back pulls the first account's progress again (the switch reset its local data), against a backend on this
 * machine whose pull answers only the changes since the given cursor.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSyncMarksFromStartTest : ServedStart(savedAccountServer()) {

    private val pulls = CopyOnWriteArrayList<String>()
    init {
        server.serve("/rest/v1/rpc/sync_get_watch_progress_delta_cursor", "42")
        server.createContext("/rest/v1/rpc/sync_pull_watch_progress") { exchange ->
            val token = exchange.requestHeaders.getFirst("Authorization").substringAfter(' ')
            pulls += token + " " + exchange.requestBody.readBytes().decodeToString()
            val body = (if (token == "access" && pulls.last().contains("\"p_since\":0")) {
                """[{"content_id":"tt8","content_type":"movie","name":"Copper Tide","position":1,"duration":9,"last_watched":5}]"""
            } else "[]").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }
    @Test
    fun eachAccountsFirstPullAsksFromTheStart() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val controller = startSignedIn()
        val activity = controller.get().also { activity = it }
        val progress = WatchProgressRepository(activity.themeDataStore.dataStoreFactory, activity.profileManager)
        // Back to the app: its startup sync pulls one's progress and stores the cursor 42.
        controller.pause().stop().restart().resume()
        awaitUntil { runBlocking { progress.observe("tt8").first() } != null && activity.startupSyncService.syncJob!!.isCompleted }
        // Adds account two: its first pull asks from the start.
        activity.accountSwitcher.beginSwitch()
        ViewModelProvider(activity)[AccountViewModel::class.java].signIn("two@example.org", "secret")
        awaitUntil { pulls.any { it.startsWith("access2 ") } && activity.accountSwitcher.state.value == AccountSettings.Idle }
        assertTrue(pulls.toString(), pulls.single { it.startsWith("access2 ") }.contains("\"p_since\":0"))
        // Back to one: its progress is pulled again, and a reader of the store reset by the switch (as home's) sees it.
        val seen = runBlocking { progress.observe("tt8").stateIn(CoroutineScope(Dispatchers.IO)) }
        assertTrue(runBlocking { activity.accountSwitcher.switchToAccount(1, "u1") }.isSuccess)
        awaitUntil { seen.value != null }
        assertEquals("Copper Tide", seen.value?.name)
    }
}
