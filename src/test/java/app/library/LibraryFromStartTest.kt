/*
 * Drives the whole app from a signed-in start against an addon that serves a catalog and a meta
 * entry. It saves a title on its detail page, checks the on-disk DataStore file and recreates the
 * activity. Then it checks the library, marks the title watched through a long press on home, and
 * finally removes it. Navigation waits go through awaitRoute, and each screen change is followed
 * by settleDrawn before semantics nodes are read. Clicks go through the semantics actions of the
 * found nodes rather than through touch.
 */
package app.library

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import com.richflix.tv.R
import com.sysalin.tv.MainActivity
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickInDialog
import com.sysalin.tv.clickText
import com.sysalin.tv.poster
import com.sysalin.tv.pressBack
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The library from the start: a title saved on its detail page is listed in the library, in a store written to
 * the device, and still after the activity restarts; a home card's long press marks it watched, which the
 * library's WATCHED filter then lists; removing it on its detail page takes it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LibraryFromStartTest : ServedStart() {

    /**
     * The routes are registered in init, so they exist on the inherited server before the test
     * runs. The manifest offers catalog and meta, giving a Top row on home and a detail page for
     * tt1.
     */
    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog","meta"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        server.serve("/a/meta/movie/tt1.json", """{"meta":{"id":"tt1","type":"movie","name":"One","description":"The first"}}""")
    }

    /**
     * Navigates by route directly, then waits for the route and a settled frame so the library's
     * nodes can be found.
     */
    private fun openLibrary(activity: MainActivity) {
        activity.navController!!.navigate("library")
        awaitRoute(activity) { it == "library" }
        settleDrawn(activity.window.decorView)
    }

    @Test
    fun aSavedTitleStaysThroughARestartShowsAsWatchedAndIsRemoved() {
        // The controller is kept so the activity can be recreated later.
        val controller = startSignedIn()
        var activity = controller.get().also { activity = it }
        // Waits for the install to finish before checking the home route.
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        settleDrawn(activity.window.decorView, 30)
        // Invokes the poster's click action from its semantics directly.
        poster(activity, "One").config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("detail") == true }
        val save = activity.getString(R.string.action_save_to_library)
        val remove = activity.getString(R.string.action_remove_from_library)
        // The save label shows once the detail page has loaded. After the click, the button
        // switching to the remove label is the sign that the save went through.
        awaitUntil { shows(activity, save) }
        clickText(activity, save)
        awaitUntil { shows(activity, remove) }
        // Exactly one DataStore file whose name ends in _library.preferences_pb must exist, since
        // single throws otherwise. The check looks for the quoted id in its text.
        val store = File(activity.filesDir, "datastore").listFiles()!!.single { it.name.endsWith("_library.preferences_pb") }
        assertTrue(store.readText().contains("\"tt1\""))
        pressBack(activity)
        awaitRoute(activity) { it == "home" }

        // Recreating gives a new activity, so both the local variable and the inherited activity
        // property are pointed at it.
        activity = controller.recreate().get().also { this.activity = it }
        awaitRoute(activity) { it == "home" }
        openLibrary(activity)
        awaitUntil { shows(activity, "One") }
        assertTrue(shows(activity, "One"))
        // The WATCHED filter hides One because it has not been marked watched yet.
        clickText(activity, "WATCHED")
        awaitUntil { !shows(activity, "One") }
        assertFalse(shows(activity, "One"))

        // Home: a long press of the card opens its poster options, whose watched button marks it.
        pressBack(activity)
        awaitRoute(activity) { it == "home" }
        settleDrawn(activity.window.decorView, 20)
        // Focus is requested first so the key events below reach this card.
        poster(activity, "One").config[SemanticsActions.RequestFocus].action!!.invoke()
        settleDrawn(activity.window.decorView, 2)
        // A DPAD_CENTER down with repeat count 1 and FLAG_LONG_PRESS, followed by its up, is a
        // held remote button, which opens the poster options.
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1, 0, 0, 0, KeyEvent.FLAG_LONG_PRESS))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        settleDrawn(activity.window.decorView)
        // The watched button is looked for inside the dialog the long press opened.
        clickInDialog(activity, activity.getString(R.string.action_mark_watched))
        pressBack(activity)
        openLibrary(activity)
        clickText(activity, "WATCHED")
        awaitUntil { shows(activity, "One") }
        assertTrue(shows(activity, "One"))

        // Opening the title from the library's WATCHED list and removing it there should leave the
        // library without it on BACK.
        poster(activity, "One").config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("detail") == true }
        awaitUntil { shows(activity, remove) }
        clickText(activity, remove)
        awaitUntil { shows(activity, save) }
        pressBack(activity)
        awaitRoute(activity) { it == "library" }
        awaitUntil { !shows(activity, "One") }
        assertFalse(shows(activity, "One"))
    }
}
