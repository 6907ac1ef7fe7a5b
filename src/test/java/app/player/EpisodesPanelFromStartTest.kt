package app.player

import android.view.KeyEvent
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.home.HomeViewModel
import com.richflix.tv.R
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.focusedShows
import com.sysalin.tv.pressKey
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack

/**
 * A series' first episode plays; the control bar's episodes button opens the first commit's episodes panel on the
 * episode playing; CENTER on the next episode lists its streams (StreamLoadCollector), and CENTER on one plays it in
 * place with its own request headers: the panel closes and the session names that episode. The next-episode button lists the
 * next episode's streams, its first stream focused. Then, with the first stream picked by itself, the
 * control bar's next-episode button plays the episode after it (StreamResolver), and once that one has played out the
 * post-play countdown plays the next (PlayerStateHelpers); BACK then shows the detail page (Play focused), not the first
 * episode's stream list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class EpisodesPanelFromStartTest : ServedStart() {

    @Test
    fun theEpisodesButtonPlaysAnotherEpisodesStream() {
        val base = "http://127.0.0.1:${server.address.port}"
        server.serve("/a/manifest.json", """{"id":"org.a","name":"Alpha","version":"1","types":["series"],"resources":["meta","stream"],"catalogs":[]}""")
        server.serve("/a/meta/series/tt3.json", """{"meta":{"id":"tt3","type":"series","name":"Three","videos":[
            {"id":"tt3:1:1","title":"Pilot","season":1,"episode":1},{"id":"tt3:1:2","title":"Second Step","season":1,"episode":2},
            {"id":"tt3:1:3","title":"Third","season":1,"episode":3},{"id":"tt3:1:4","title":"Fourth","season":1,"episode":4}]}}""")
        server.createContext("/a/stream/") { exchange ->
            val episode = { n: Int -> exchange.requestURI.rawPath.let { it.contains("1:$n") || it.contains("1%3A$n") } }
            val body = (if (episode(2)) """{"streams":[{"name":"Beta WAV","url":"$base/media/two.wav","behaviorHints":{"proxyHeaders":{"request":{"X-Token":"t2"}}}}]}"""
                else if (episode(3)) """{"streams":[{"name":"Gamma WAV","url":"$base/media/three.wav"}]}"""
                else if (episode(4)) """{"streams":[{"name":"Delta WAV","url":"$base/media/four.wav"}]}"""
                else """{"streams":[{"name":"Alpha WAV","url":"$base/media/one.wav","behaviorHints":{"proxyHeaders":{"request":{"X-Token":"t1"}}}}]}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val wav = silentWav(seconds = 10)
        val asked = java.util.Collections.synchronizedList(mutableListOf<String>())
        val short = silentWav(seconds = 1)
        server.createContext("/media/") { exchange ->
            asked += exchange.requestURI.path + " " + exchange.requestHeaders.getFirst("X-Token")
            val wav = if (exchange.requestURI.path.endsWith("three.wav")) short else wav
            exchange.sendResponseHeaders(200, wav.size.toLong())
            exchange.responseBody.use { it.write(wav) }
        }
        val started = playServed("tt3", "series", "Playing")
        started.focusControlBarButton(R.string.cd_episodes)
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
        // The panel opens with the episode playing focused.
        awaitUntil { focusedShows(started, "• Pilot") }
        assertTrue(focusedShows(started, "• Pilot"))
        pressKey(started, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(focusedShows(started, "Second Step"))
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { shows(started, "Beta WAV") }
        repeat(4) { if (!focusedShows(started, "Beta WAV")) pressKey(started, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(focusedShows(started, "Beta WAV"))
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)

        val session = ViewModelProvider(started.navController!!.currentBackStackEntry!!)[StreamPlayerViewModel::class.java].playerSession
        awaitUntil { !shows(started, "Beta WAV") && session.uiState.value.currentEpisode == 2 }
        assertFalse(shows(started, "Second Step"))
        assertEquals("$base/media/two.wav", session.uiState.value.currentStreamUrl)
        assertEquals("tt3:1:2", session.uiState.value.videoId)
        // Episode 2's stream is fetched with its own request header.
        awaitUntil { "/media/two.wav t2" in asked }
        assertTrue(asked.toString(), "/media/two.wav t2" in asked)

        // In the default manual mode the next-episode button lists the next episode's streams, its first one focused.
        started.focusControlBarButton(R.string.next_episode_label)
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedShows(started, "Gamma WAV") }
        assertTrue(focusedShows(started, "Gamma WAV"))
        repeat(2) { pressKey(started, KeyEvent.KEYCODE_BACK) }

        // With the first stream picked by itself (the stored layout mode), the next-episode button resolves the next
        // episode's stream (StreamResolver) and plays it after its 3-second count.
        val settings = session.playerSettingsDataStore
        runBlocking { PlayerSettingsDataStore.getDataStore(settings).edit { it[settings.layoutModeKey] = "FIRST_STREAM" } }
        assertEquals("tt3:1:3", session.uiState.value.nextEpisode?.videoId)
        started.focusControlBarButton(R.string.next_episode_label)
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { session.uiState.value.nextEpisodeAutoPlayState != null }
        assertEquals("Gamma WAV", session.uiState.value.nextEpisodeAutoPlayState?.streamName)
        awaitUntil { session.uiState.value.currentEpisode == 3 }
        assertEquals("tt3:1:3", session.uiState.value.videoId)
        assertEquals("$base/media/three.wav", session.uiState.value.currentStreamUrl)
        awaitUntil { "/media/three.wav null" in asked }
        assertTrue("/media/three.wav null" in asked)

        // Once that episode has played out, the post-play countdown (PlayerStateHelpers.restartPrefetch) plays the
        // next one after its 60 seconds.
        awaitUntil { session.uiState.value.postPlayMode is ErrorState }
        assertEquals("tt3:1:4", (session.uiState.value.postPlayMode as ErrorState).nextEpisode.videoId)
        repeat(15) { if (session.uiState.value.currentEpisode != 4) awaitUntil { session.uiState.value.currentEpisode == 4 } }
        assertEquals("tt3:1:4", session.uiState.value.videoId)
        assertEquals(null, session.uiState.value.postPlayMode)
        awaitUntil { "/media/four.wav null" in asked }
        assertTrue("/media/four.wav null" in asked)

        // BACK leaves for the detail page (not the first episode's stream list), its Play focused.
        pressKey(started, KeyEvent.KEYCODE_BACK)
        awaitRoute(started) { it?.startsWith("player/") == false }
        assertTrue(started.navController!!.currentBackStackEntry!!.destination.route!!.startsWith("detail/"))
        awaitUntil { focusedShows(started, "Play") }
        assertTrue(focusedShows(started, "Play"))
    }
}

/**
 * A class of its own: a second test in one JVM finds the activity's frames stopped (Compose's clock after Robolectric's
 * reset). Its server answers on threads of its own, so a media download the player reads slowly holds up no other answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class EpisodeSwitchFromContinueWatchingFromStartTest : ServedStart(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    executor = Executors.newCachedThreadPool()
    start()
}) {
    /**
     * E1 resumed from home's continue-watching card (its stream list, no detail page under the player), then E2 from
     * the episodes panel: BACK shows the series' detail (pushed with the episode in its address), Play focused, its Resume
     * naming E2 (the player left, its position saved).
     */
    @Test
    fun backAfterASwitchFromContinueWatchingShowsTheDetail() {
        val base = "http://127.0.0.1:${server.address.port}"
        server.serve("/a/manifest.json", """{"id":"org.a","name":"Alpha","version":"1","types":["series"],"resources":["meta","stream"],"catalogs":[]}""")
        server.serve("/a/meta/series/tt3.json", """{"meta":{"id":"tt3","type":"series","name":"Three","videos":[
            {"id":"tt3:1:1","title":"Pilot","season":1,"episode":1},{"id":"tt3:1:2","title":"Second Step","season":1,"episode":2}]}}""")
        server.createContext("/a/stream/") { exchange ->
            val name = if (exchange.requestURI.rawPath.let { it.contains("1:2") || it.contains("1%3A2") }) "Beta WAV" else "Alpha WAV"
            val body = """{"streams":[{"name":"$name","url":"$base/media/one.wav"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val wav = silentWav(seconds = 600)
        server.createContext("/media/") { exchange ->
            exchange.sendResponseHeaders(200, wav.size.toLong())
            exchange.responseBody.use { it.write(wav) }
        }
        // Robolectric's audio track plays what it is given at once; here it takes a fiftieth of the sound's time (a
        // device's takes all of it), so E2 plays on, unfinished, when BACK is pressed.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> Thread.sleep(data.size / 800L) }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val started = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        awaitRoute(started) { it == "home" }
        runBlocking {
            started.addonRepository.install("$base/a/manifest.json")
            ViewModelProvider(started)[HomeViewModel::class.java].watchProgressRepository.saveProgress(WatchProgress("tt3", "series",
                "Three", videoId = "tt3:1:1", season = 1, episode = 1, position = 3_000, duration = 10_000, lastWatched = 1_000))
        }
        awaitUntil { shows(started, "Pilot") }
        clickText(started, "Pilot")
        repeat(2) { awaitUntil { settleDrawn(started.window.decorView, 1); focusedShows(started, "Alpha WAV") } }
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(started) { it?.startsWith("player/") == true }
        awaitUntil { shows(started, "Playing") }
        val session = ViewModelProvider(started.navController!!.currentBackStackEntry!!)[StreamPlayerViewModel::class.java].playerSession
        started.focusControlBarButton(R.string.cd_episodes)
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedShows(started, "• Pilot") }
        pressKey(started, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedShows(started, "Beta WAV") }
        pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { session.uiState.value.currentEpisode == 2 }
        awaitUntil { session.exoPlayer?.isPlaying == true }

        // The first BACK may only hide the controls.
        repeat(2) { if (!shows(started, "Play")) { pressKey(started, KeyEvent.KEYCODE_BACK); awaitUntil { shows(started, "Play") } } }
        awaitUntil { focusedShows(started, "Play") }
        assertTrue(started.navController!!.currentBackStackEntry!!.destination.route!!.startsWith("detail/") && focusedShows(started, "Play"))
        awaitUntil { shows(started, "Resume S1 E2") }
        assertTrue(shows(started, "Resume S1 E2"))
    }
}
