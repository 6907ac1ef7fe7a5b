package com.sysalin.tv

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Classic home's from-start tests: an add-on served with Films x7 and Shows x2 (no backdrops, so no hero), walked as
 * the screen runner does (keys from a D-pad remote through the view root, 800 ms of the app's clock after each, WAIT a
 * second of real time).
 */
abstract class ClassicServedStart : ServedStart() {

    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie","series"],"resources":["catalog","meta"],
            "idPrefixes":["tt"],"catalogs":[{"type":"movie","id":"films","name":"Films"},{"type":"series","id":"shows","name":"Shows"}]}""")
        server.serve("/a/catalog/movie/films.json", """{"metas":[${(1..7).joinToString(",") { """{"id":"tt$it","type":"movie","name":"Film $it"}""" }}]}""")
        server.serve("/a/catalog/series/shows.json", """{"metas":[{"id":"tt91","type":"series","name":"Show 1"},{"id":"tt92","type":"series","name":"Show 2"}]}""")
        server.serve("/a/meta/series/tt92.json", """{"meta":{"id":"tt92","type":"series","name":"Show 2","videos":[{"id":"tt92:1:1","season":1,"episode":1,"title":"Ep 1"}]}}""")
    }

    protected fun walk(activity: MainActivity, keys: String) = keys.split(',').forEach { name ->
        val root = activity.window.decorView
        val looper = shadowOf(Looper.getMainLooper())
        if (name == "WAIT") {
            repeat(10) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        } else {
            remoteKeyEvents(name).forEach { pressKey(root, it) }
            repeat(50) { looper.idleFor(Duration.ofMillis(16)) }
        }
        // The runner's screenshot: the window drawn as a display does (so laid out), after each step.
        PixelCopy.request(activity.window, Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888), {}, Handler(Looper.getMainLooper()))
    }

    /** Installs the add-on and picks Classic from the start; BACK, BACK to home, at its top as on a fresh start. */
    protected fun classicHome(): MainActivity {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get().also { this.activity = it }
        signIn(activity)
        walk(activity, "WAIT")
        // Settings → Add-ons: install the served add-on; Settings → Home layout: Classic; BACK, BACK to home.
        walk(activity, "LEFT,DOWN,DOWN,DOWN,DOWN,CENTER,WAIT,DOWN,DOWN,DOWN,DOWN,DOWN,CENTER,WAIT," +
            "UP,CENTER,TEXT:http://127.0.0.1:${server.address.port}/a/manifest.json,DOWN,CENTER,WAIT,BACK,WAIT," +
            "UP,UP,UP,UP,CENTER,WAIT,CENTER,WAIT,DOWN,RIGHT,CENTER,WAIT,BACK,BACK,WAIT")
        return activity
    }

    protected fun focused(activity: MainActivity) = semanticsNodes(activity).filter { it.config.getOrNull(SemanticsProperties.Focused) == true }
        .map { it.config.getOrNull(SemanticsProperties.ContentDescription) ?: it.config.getOrNull(SemanticsProperties.Text) }
}

/**
 * Classic home: the add-on installed and Classic picked in Settings, the
 * first row scrolled to its last title, a title of the second row opened and BACK: that card has the focus again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ClassicReturnFromStartTest : ClassicServedStart() {

    @Test
    fun theOpenedCardOfTheSecondRowHasTheFocusAgain() {
        val activity = classicHome()
        // From Film 1 along Films to Film 7, DOWN to the Shows row's see-all tile, LEFT to Show 2, open it, BACK.
        walk(activity, "RIGHT,RIGHT,RIGHT,RIGHT,RIGHT,RIGHT,DOWN,LEFT,CENTER,WAIT,BACK,WAIT")
        assertEquals(listOf(listOf("Show 2")), focused(activity))
    }
}
