package app.sync

import com.sysalin.tv.MainActivity
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.serve
import com.sysalin.tv.startNextProcess
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.useCustomServer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.WatchProgressRepository

/**
 * The app's backend from the start: for the signed-in account, the next start's sync (its session loaded from
 * storage) pulls the watch-progress changes since the stored delta cursor (sync_pull_watch_progress) into the store and pushes the progress saved here
 * (sync_push_watch_progress), against a backend on this machine; a pulled title played here is pushed at the start after.
 */
@RunWith(RobolectricTestRunner::class)
class BackendProgressSyncFromStartTest : ServedStart() {

    private val calls = CopyOnWriteArrayList<String>()
    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog","meta"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt4","type":"movie","name":"Four"}]}""")
        server.serve("/a/meta/movie/tt4.json", """{"meta":{"id":"tt4","type":"movie","name":"Four Told"}}""")
        server.serve("/rest/v1/rpc/sync_get_watch_progress_delta_cursor", "7")
        server.createContext("/rest/v1/rpc/") { exchange ->
            calls += exchange.requestURI.path.substringAfterLast('/') + " " + exchange.requestBody.readBytes().decodeToString()
            val body = (if (exchange.requestURI.path.endsWith("sync_pull_watch_progress")) {
                """[{"content_id":"tt4","content_type":"movie","name":"Four","position":20000,"duration":80000,"last_watched":5000}]"""
            } else "null").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @Test
    fun aStartupSyncPullsTheBackendsProgressAndPushesTheSavedOne() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val controller = startSignedIn()
        val activity = controller.get().also { activity = it }
        val progress = WatchProgressRepository(activity.themeDataStore.dataStoreFactory, activity.profileManager)
        runBlocking {
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json")
            progress.saveProgress(WatchProgress("tt3", "movie", "Three", videoId = "tt3", position = 30_000, duration = 60_000, lastWatched = 1_000))
        }
        // The next start of the app (a new process: its session loads from storage) runs the startup sync.
        controller.pause().stop().destroy()
        startNextProcess()
        val nextController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val next = nextController.get().also { this.activity = it }
        awaitUntil { calls.any { it.startsWith("sync_push_watch_progress") } }
        val stored = WatchProgressRepository(next.themeDataStore.dataStoreFactory, next.profileManager)
        val pulled = runBlocking { stored.observe("tt4").first() }!!
        assertEquals(20_000L to 5_000L, pulled.position to pulled.lastWatched)
        assertTrue(calls.toString(), calls.any { it.startsWith("sync_pull_watch_progress") && it.contains("\"p_since\":0") })
        assertTrue(calls.toString(), calls.single { it.startsWith("sync_push_watch_progress") }.contains("\"content_id\":\"tt3\""))

        // The pulled title, its card refreshed from its meta on home, is played here (the player saves it); home's
        // refresh of the card keeps it as saved here, so the next sync pushes it.
        awaitUntil { runBlocking { stored.observe("tt4").first() }?.name == "Four Told" }
        runBlocking { stored.saveProgress(WatchProgress("tt4", "movie", "Four", videoId = "tt4", position = 40_000, duration = 80_000, lastWatched = System.currentTimeMillis())) }
        awaitUntil { runBlocking { stored.observe("tt4").first() }?.name == "Four Told" }
        nextController.pause().stop()
        nextController.restart().resume()
        awaitUntil { calls.count { it.startsWith("sync_push_watch_progress") } == 2 }
        assertTrue(calls.toString(), calls.last { it.startsWith("sync_push_watch_progress") }.contains("\"content_id\":\"tt4\""))
    }
}
