package com.sysalin.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.richflix.tv.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The theme page (the first commit's appearance content, settings ScreenContentLambda kind 3), opened from the settings
 * home: its AMOLED switch is stored, and after a restart the app's theme
 * (which paints the page's rows on its background) draws that background black.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ThemeSettingsFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    private fun openThemePage(activity: MainActivity) {
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.settings_appearance))
        awaitRoute(activity) { it == "theme_settings" }
        settleDrawn(activity.window.decorView)
    }

    /** The colour drawn just inside the left edge of the row titled [title]. */
    private fun rowColour(activity: MainActivity, title: String): Int {
        val root = activity.window.decorView
        val bounds = semanticsNodes(activity).first { it.shows(title) }.boundsInWindow
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap.getPixel(bounds.left.toInt() + 6, bounds.center.y.toInt())
    }

    @Test
    fun theAmoledSwitchIsKeptAndTheThemeDrawsItAfterARestart() {
        val first = startSignedIn()
        activity = first.get()
        openThemePage(first.get())
        val amoled = first.get().getString(R.string.appearance_amoled_mode)
        assertNotEquals(Color.BLACK, rowColour(first.get(), amoled))

        clickText(first.get(), amoled)
        awaitUntil { runBlocking { first.get().themeDataStore.amoledMode.first() } }
        first.pause().stop().destroy()

        val next = startSignedIn(layoutChosen = false).get().also { activity = it }
        openThemePage(next)
        assertEquals(Color.BLACK, rowColour(next, amoled))
    }
}
