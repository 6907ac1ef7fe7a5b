package app.livetv

import android.view.KeyEvent
import androidx.test.platform.app.InstrumentationRegistry
import com.richflix.tv.R
import com.sysalin.tv.MainActivity
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.focusedShows
import com.sysalin.tv.pressBack
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.useCustomServer
import display.refresh.AccountViewModel
import display.refresh.ChannelLoader
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meta.MetaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sidebar's Channels entry: a lineup error shows on the channels page; once the server serves the lineup the
 * page lists its channels, its first card focused (the chosen one again on BACK), and choosing one tunes it: a channel whose stream has a url plays it on the player route,
 * one whose only stream needs Bellebex ends in the tune page's own message, and one whose stream fails is tuned again
 * (failed=true, in place of the failed player) to its next stream, or to "No streams found", which BACK leaves. The page loads through the first commit's
 * ChannelLoader, whose wait step returns once a load has brought the signed-in account's lineup in. Hosted as a
 * television hosts it (out of touch mode, with window focus), as the focus is checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ChannelsFromStartTest : ServedStart() {

    private val lineup = """{"epoch":0,"slotMinutes":5,"channels":[
        {"id":"c1","number":1,"name":"Films","items":[{"videoId":"tt1","imdbId":"tt1","type":"movie","title":"One","runtimeMin":60}]},
        {"id":"c2","number":2,"name":"Torrents","items":[{"videoId":"tt2","imdbId":"tt2","type":"movie","title":"Two","runtimeMin":60}]},
        {"id":"c3","number":3,"name":"Void TV","items":[{"videoId":"tt3","imdbId":"tt3","type":"movie","title":"Three","runtimeMin":60}]}]}"""
    @Volatile private var lineupAnswers = 0
    @Volatile private var lineupRequest = ""
    init {
        server.createContext("/api/lineup/channels") { exchange ->
            lineupRequest = "${exchange.requestURI.query} ${exchange.requestHeaders.getFirst("Authorization")}"
            val body = lineup.toByteArray()
            if (lineupAnswers++ == 0) exchange.sendResponseHeaders(500, -1) else exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { if (lineupAnswers > 1) it.write(body) }
        }
        server.serve("/a/manifest.json", """{"id":"org.a","name":"Alpha","version":"1","types":["movie"],"resources":["stream"],"catalogs":[]}""")
        // The first stream answers 404: the player hands on to the retune, which plays the second.
        val base = "http://127.0.0.1:${server.address.port}"
        server.serve("/a/stream/movie/tt1.json", """{"streams":[{"name":"Alpha 1080p","url":"$base/gone.wav"},{"name":"Alpha 720p","url":"$base/one.wav"}]}""")
        server.createContext("/gone.wav") { it.sendResponseHeaders(404, -1); it.close() }
        server.createContext("/one.wav") { exchange ->
            val wav = app.player.silentWav(seconds = 10)
            exchange.sendResponseHeaders(200, wav.size.toLong())
            exchange.responseBody.use { it.write(wav) }
        }
        server.serve("/a/stream/movie/tt3.json", """{"streams":[{"name":"Alpha 404","url":"$base/gone.wav"}]}""")
        server.serve("/a/stream/movie/tt2.json", """{"streams":[{"name":"Alpha torrent","infoHash":"0123456789abcdef0123456789abcdef01234567"}]}""")
    }

    private fun openChannels(activity: MainActivity) {
        pressBack(activity)
        awaitUntil { shows(activity, activity.getString(R.string.nav_search)) }
        clickText(activity, activity.getString(R.string.nav_channels))
        awaitRoute(activity) { it == "channels" }
    }

    @Test
    fun theChannelsPageListsTheLineupAndAChosenChannelPlaysOrSaysItCantBeTuned() {
        val base = "http://127.0.0.1:${server.address.port}"
        useCustomServer(base)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        runBlocking { activity.addonRepository.install("$base/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        val navController = activity.navController!!

        openChannels(activity)
        awaitUntil { shows(activity, "Channels are unavailable: HTTP 500") }
        assertTrue(shows(activity, "Channels are unavailable: HTTP 500"))
        assertTrue(lineupRequest, lineupRequest.endsWith(" Bearer access"))
        val auth = activity.authManager.auth
        val account = AccountViewModel(auth.currentAccessTokenOrNull(), auth.currentUserOrNull()!!.id)
        val tracker = activity.externalPlaybackTracker
        assertEquals(0, MetaRepository.flowOf(tracker.metaRepository, account.token, account.accountId).value.callbackFlags)

        pressBack(activity)
        awaitRoute(activity) { it == "home" }
        openChannels(activity)
        awaitUntil { shows(activity, "Films") }
        assertTrue(shows(activity, "01") && shows(activity, "Films") && shows(activity, "One"))
        assertTrue(shows(activity, "02") && shows(activity, "Torrents") && shows(activity, "Two"))
        runBlocking { withTimeout(5_000) { ChannelLoader(tracker, account, 0).run() } }

        // With the D-pad: the first card has the focus; down to the second card, and CENTER.
        awaitUntil { settleDrawn(activity.window.decorView, 1).let { focusedShows(activity, "Films") } }
        assertTrue(focusedShows(activity, "Films"))
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach { key ->
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            settleDrawn(activity.window.decorView, 3)
        }
        awaitRoute(activity) { it?.startsWith("channel_tune/") == true }
        assertEquals("c2", navController.currentBackStackEntry!!.arguments!!.getString("channelId"))
        // The tuner tries the next slots (2 s apart) before it gives up.
        repeat(3) { awaitUntil { shows(activity, "No streams found on Torrents right now") } }
        assertTrue(shows(activity, "No streams found on Torrents right now"))

        pressBack(activity)
        awaitUntil { settleDrawn(activity.window.decorView, 1).let { focusedShows(activity, "Torrents") } }
        assertTrue(focusedShows(activity, "Torrents"))
        assertEquals("channels", navController.currentBackStackEntry!!.destination.route)
        clickText(activity, "Films")
        awaitRoute(activity) { it?.startsWith("player/") == true }
        repeat(5) { awaitUntil { navController.currentBackStackEntry!!.arguments?.getString("streamUrl") == "$base/one.wav" } }
        assertTrue(navController.currentBackStack.value.none { it.arguments?.getString("streamUrl") == "$base/gone.wav" })
        val player = navController.currentBackStackEntry!!.arguments!!
        assertEquals("$base/one.wav", player.getString("streamUrl"))
        assertEquals("tt1", player.getString("videoId"))
        assertEquals("c1", player.getString("channelId"))
        assertEquals(2, lineupAnswers)

        // BACK from a channel's player returns to the lineup (it does not tune the channel again).
        pressBack(activity)
        awaitRoute(activity) { it == "channels" }
        assertEquals("channels", navController.currentBackStackEntry!!.destination.route)

        // A channel whose only stream fails is tuned once more, to "No streams found"; BACK then leaves the channel.
        awaitUntil { shows(activity, "Void TV") }
        clickText(activity, "Void TV")
        repeat(5) { awaitUntil { shows(activity, "No streams found on Void TV right now") } }
        pressBack(activity)
        awaitRoute(activity) { it == "channels" }
        assertEquals("channels", navController.currentBackStackEntry!!.destination.route)
    }
}
