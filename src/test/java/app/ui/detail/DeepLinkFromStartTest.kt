package app.ui.detail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.sysalin.tv.MainActivity
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.focusedShows
import com.sysalin.tv.composeRoots
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serveOneMovie
import com.sysalin.tv.shows
import com.sysalin.tv.signIn
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * As the screen runner hosts the start (out of touch mode, with window focus, laid out at its steps' ends): a
 * sysalin:// link from another app, the app started anew, opens the title's detail on Play, though the title came in
 * before its list was laid out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DeepLinkFromStartTest : ServedStart() {

    init { server.serveOneMovie() }

    /** The runner's step: 800 ms of the app's clock a frame at a time (its frames lay nothing out), then the window laid out. */
    private fun step(root: android.view.View) {
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        composeRoots(root).forEach { it.measureAndLayoutForTest() }
    }

    @Test
    fun aLinkedTitleOpensOnPlay() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true)
        signIn(first.get())
        runBlocking { first.get().addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(first.get()) { it == "home" }
        first.pause().stop().destroy()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sysalin://movie/tt1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().windowFocusChanged(true).get()
            .also { activity = it }
        signIn(activity, layoutChosen = false)
        val root = activity.window.decorView
        // The runner's start: 800 ms of frames, then three seconds of real time, the title coming in, with no layout.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        repeat(5) { if (!focusedShows(activity, "Play")) step(root) }
        assertTrue("title shown: ${semanticsNodes(activity).any { it.shows("One") }}", focusedShows(activity, "Play"))
    }
}
