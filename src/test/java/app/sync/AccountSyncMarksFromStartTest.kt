package app.sync

import androidx.lifecycle.ViewModelProvider
import app.auth.AccountSettings
import app.auth.savedAccountServer
import app.setup.AccountViewModel
import com.richflix.tv.R
import com.sysalin.tv.awaitShown
import com.sysalin.tv.clickInDialog
import com.sysalin.tv.clickText
import com.sysalin.tv.openSettingsEntry
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.MainActivity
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
import org.robolectric.annotation.Config
import repository.WatchProgressRepository

/**
 * The backend's sync marks belong to the signed-in account: an added account's first pull asks from the start, and a
 * switch back pulls the first account's progress again (the switch reset its local data), against a backend on this
 * machine whose pull answers only the changes since the given cursor. A sign-out leaves the next account as a switch does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountSyncMarksFromStartTest : ServedStart(savedAccountServer()) {

    private val pulls = CopyOnWriteArrayList<String>()
    private val pushes = CopyOnWriteArrayList<String>()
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
        server.createContext("/rest/v1/rpc/sync_push_watch_progress") { exchange ->
            pushes += exchange.requestHeaders.getFirst("Authorization").substringAfter(' ') + " " + exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
    }
    /** Starts signed in as one; back to the app, its startup sync pulls one's progress and stores the cursor 42. */
    private fun startAndPull(): Pair<MainActivity, WatchProgressRepository> {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val controller = startSignedIn()
        val activity = controller.get().also { activity = it }
        val progress = WatchProgressRepository(activity.themeDataStore.dataStoreFactory, activity.profileManager)
        controller.pause().stop().restart().resume()
        awaitUntil { runBlocking { progress.observe("tt8").first() } != null && activity.startupSyncService.syncJob!!.isCompleted }
        return activity to progress
    }

    @Test
    fun eachAccountsFirstPullAsksFromTheStart() {
        val (activity, progress) = startAndPull()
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

    @Test
    fun aSignOutLeavesTheNextAccountItsOwnStart() {
        val (activity, progress) = startAndPull()
        // One plays Lantern Bay (not pushed yet), then Settings → Account → Sign out, confirmed.
        runBlocking { progress.saveProgress(WatchProgress("tt9", "movie", "Lantern Bay", videoId = "tt9", position = 15_200, duration = 60_000, lastWatched = 7)) }
        val signOut = activity.getString(R.string.account_sign_out)
        openSettingsEntry(activity, activity.getString(R.string.settings_account), "account", signOut)
        clickText(activity, signOut)
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, signOut)
        awaitUntil { activity.authManager.authState.value == AuthState.SignedOut }
        // Two signs in from the signed-out start: its first pull asks from the start, and one's play went out with one's token.
        awaitShown(activity, activity.getString(R.string.auth_email_sign_in))
        clickText(activity, activity.getString(R.string.auth_email_sign_in))
        ViewModelProvider(activity)[AccountViewModel::class.java].signIn("two@example.org", "secret")
        awaitUntil { pulls.any { it.startsWith("access2 ") } && activity.accountSwitcher.state.value == AccountSettings.Idle }
        assertTrue(pulls.toString(), pulls.single { it.startsWith("access2 ") }.contains("\"p_since\":0"))
        assertTrue(pushes.toString(), pushes.single().startsWith("access ") && pushes.single().contains("tt9"))
    }
}
