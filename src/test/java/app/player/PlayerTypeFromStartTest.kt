/*
 * Checks end to end that choosing External player on the playback settings page makes picking a
 * stream hand it to the system chooser rather than play it in the app. The flow installs an addon
 * from the served manifest, sets the player type through the settings dialog and goes back home.
 * It then opens the detail page of tt8, presses Play and CENTER on the focused stream. Finally it
 * reads the started activities that Robolectric's shadow application recorded.
 */
package app.player

import android.content.Intent
import android.view.KeyEvent
import app.nav.DetailRouteArgs
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickInDialog
import com.sysalin.tv.clickText
import com.sysalin.tv.pressBack
import com.sysalin.tv.pressKey
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the playback page's Player set to External player, CENTER on a stream offers it to an external player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerTypeFromStartTest : ServedStart() {

    @Test
    fun anExternalPlayerTypeOffersThePickedStreamToAnExternalPlayer() {
        // The addon manifest comes from the same local server, so its streams point at that
        // server.
        serveEight()
        val activity = startSignedIn().get().also { this.activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.settings_playback))
        awaitRoute(activity) { it == "playback_settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.playback_player_type))
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, activity.getString(R.string.player_type_external))
        // The settings row shows the chosen value only after the dialog closes and the page
        // recomposes, hence the wait.
        awaitUntil { shows(activity, activity.getString(R.string.player_type_external)) }
        assertTrue(shows(activity, activity.getString(R.string.player_type_external)))

        // Two BACK presses leave playback settings and then settings, returning home.
        repeat(2) { pressBack(activity) }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate(DetailRouteArgs.create("tt8", "movie"))
        awaitUntil { shows(activity, "Play") }
        clickText(activity, "Play")
        awaitUntil { shows(activity, "Alpha WAV") }
        // Focus must rest on the stream row itself before CENTER, or the key would act on another
        // node.
        awaitUntil { focusedNode(activity)?.shows("Alpha WAV") == true }
        assertEquals(true, focusedNode(activity)?.shows("Alpha WAV"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val started = shadowOf(activity.application)
        // Robolectric records started activities instead of launching them; peeking leaves the
        // intent in place for nextStartedActivity below, and the route stays on the stream page.
        awaitUntil { started.peekNextStartedActivity() != null }
        assertEquals(true, activity.navController!!.currentDestination?.route?.startsWith("stream/"))
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real intent in EXTRA_INTENT, whose data is the picked stream's URL
        // on the local server.
        val offered = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://127.0.0.1:${server.address.port}/media/quiet.wav", offered.dataString)
    }
}
