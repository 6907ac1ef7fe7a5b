package app.privavia

import android.content.Context
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickInDialog
import com.sysalin.tv.clickText
import com.sysalin.tv.composeRoots
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.domain.model.WatchProgress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.getAllSemanticsNodes
import repository.WatchProgressRepository

/**
 * PrivaVia from the start: the tracking page's PrivaVia entry connects through a device authorization against a
 * server on this machine, and the next startup sync pulls a watched movie and a playback progress into the
 * watch-progress store (the journal's 409 asking for the full watched list) and pushes the progress saved here (a
 * title finished here as watched, its paused playback there removed); the
 * start after it takes the journal's watches and unwatches since then.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PrivaViaSyncFromStartTest : ServedStart() {

    private val pushed = CopyOnWriteArrayList<String>()
    private val journalQueries = CopyOnWriteArrayList<String>()
    private val history = CopyOnWriteArrayList<String>()
    private val deleted = CopyOnWriteArrayList<String>()
    init {
        server.serve("/oauth/device/code", """{"device_code":"d1","user_code":"AB12","verification_uri":"http://127.0.0.1/activate","expires_in":600,"interval":0}""")
        server.serve("/oauth/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        server.serve("/sync/last_activities", """{"server_time":"2026-01-03T00:00:00Z","watched_at":"2026-01-01T00:00:00Z"}""")
        server.createContext("/sync/journal") { exchange ->
            journalQueries += exchange.requestURI.query
            // The first ask is answered that a full sync is due (409), the next with an unwatch and a watch.
            val full = journalQueries.size == 1
            val body = (if (full) """{"full_sync_required":true}""" else """{"items":[
                {"type":"movie","movie":{"ids":{"imdb":"tt1"}},"removed":true,"action_at":"2026-01-04T00:00:00Z"},
                {"type":"movie","movie":{"ids":{"imdb":"tt4"}},"action_at":"2026-01-04T00:00:00Z","watched_at":"2026-01-04T00:00:00Z"}]}""").toByteArray()
            exchange.sendResponseHeaders(if (full) 409 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.serve("/sync/dropped", "[]")
        server.serve("/sync/seasons/dropped", """[{"show":{"ids":{"imdb":"tt9"}},"season":1}]""")
        server.serve("/sync/watched", """{"items":[{"type":"movie","movie":{"ids":{"imdb":"tt1"},"title":"One"},"watched_at":"2026-01-01T00:00:00Z"}]}""")
        server.createContext("/sync/history") { exchange ->
            history += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.createContext("/sync/playback") { exchange ->
            if (exchange.requestMethod == "POST") pushed += exchange.requestBody.readBytes().decodeToString()
            if (exchange.requestMethod == "DELETE") deleted += exchange.requestURI.path
            val body = (if (exchange.requestMethod != "GET") "{}" else """[
                {"id":7,"type":"movie","movie":{"ids":{"imdb":"tt5"},"title":"Five"},"progress":30,"paused_at":"2026-01-02T00:00:00Z"},
                {"id":5,"type":"movie","movie":{"ids":{"imdb":"tt2"},"title":"Two"},"progress":40,"paused_at":"2026-01-02T00:00:00Z","runtime":100},
                {"id":6,"type":"episode","show":{"ids":{"imdb":"tt9"},"title":"Nine"},"episode":{"season":1,"number":2},"progress":10,"paused_at":"2026-01-02T00:00:00Z"}]""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @Test
    fun connectingThenAStartupSyncMovesProgressBothWays() {
        RuntimeEnvironment.getApplication().getSharedPreferences("server_configuration", Context.MODE_PRIVATE)
            .edit().putString("privavia_url", "http://127.0.0.1:${server.address.port}").commit()
        // An earlier pull's time: the sync asks the journal for the changes since, which answers that a full sync is due.
        RuntimeEnvironment.getApplication().getSharedPreferences("startup_sync", Context.MODE_PRIVATE)
            .edit().putString("privavia_since_1", "2026-01-01T00:00:00Z").commit()
        val controller = startSignedIn()
        val activity = controller.get().also { activity = it }
        val progress = WatchProgressRepository(activity.themeDataStore.dataStoreFactory, activity.profileManager)
        runBlocking {
            progress.saveProgress(WatchProgress("tt3", "movie", "Three", videoId = "tt3", position = 30_000, duration = 60_000, lastWatched = 1_000))
            // Finished here after PrivaVia's pause: it goes out as watched and its paused playback there is removed.
            progress.saveProgress(WatchProgress("tt5", "movie", "Five", videoId = "tt5", position = 60_000, duration = 60_000, lastWatched = System.currentTimeMillis()))
        }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.trakt_name))
        awaitRoute(activity) { it == "trakt" }
        settleDrawn(activity.window.decorView)
        assertTrue(shows(activity, activity.getString(R.string.privavia_not_connected)))
        clickText(activity, activity.getString(R.string.privavia_name))
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, activity.getString(R.string.bellebex_connect_provider, "PrivaVia"))
        val connected = activity.getString(R.string.privavia_connected_as, activity.getString(R.string.privavia_account_fallback))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val dialogShows = { text: String ->
            settleDrawn(dialog, 1)
            composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.any { it.shows(text) }
        }
        awaitUntil { dialogShows(connected) }
        assertTrue(dialogShows(connected))

        // Leaving and coming back runs the startup sync (MainActivity.onStop/onStart; a host restarts a stopped activity).
        controller.pause().stop()
        controller.restart().resume()
        awaitUntil { pushed.isNotEmpty() && runBlocking { progress.observe("tt2").first() } != null }
        assertTrue(runBlocking { progress.watchedItemsFlow().first() }.contains("tt1"))
        assertEquals(40f, runBlocking { progress.observe("tt2").first() }!!.progressPercent)
        // Season 1 of tt9 is dropped, so its progress stays out.
        assertEquals(null, runBlocking { progress.observe("tt9").first() })
        assertTrue(pushed.single(), pushed.single().contains("\"imdb\":\"tt3\"") && pushed.single().contains("\"progress\":50"))
        awaitUntil { deleted.isNotEmpty() }
        assertTrue(history.single(), history.single().contains("\"imdb\":\"tt5\""))
        assertEquals(listOf("/sync/playback/7"), deleted)

        assertEquals(listOf("since=2026-01-01T00:00:00Z&limit=1000"), journalQueries)

        // The next start asks the journal for the changes since the full pull's server time.
        controller.pause().stop()
        controller.restart().resume()
        awaitUntil { runBlocking { progress.watchedItemsFlow().first() }.contains("tt4") }
        assertEquals(setOf("tt4"), runBlocking { progress.watchedItemsFlow().first() }.toSet())
        assertEquals("since=2026-01-03T00:00:00Z&limit=1000", journalQueries.last())
    }
}
