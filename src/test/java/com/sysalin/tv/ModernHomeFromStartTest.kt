package com.sysalin.tv

import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.domain.model.HomeLayout
import java.net.InetSocketAddress
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The grid and the modern home layouts start with the hero header of the first item above the catalogs; in the modern
 *  layout it follows the card the D-pad focuses (keys pass the view root, as a television's host sends them), and the
 *  card that opened a title has the focus again back on home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ModernHomeFromStartTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"},{"type":"series","id":"new","name":"New","extra":[{"name":"skip"}]}]}""")
        // The hero takes the items with a backdrop and genres (tt3 has none).
        serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One","description":"The first story",
            "background":"http://127.0.0.1:1/b1.jpg","genres":["Drama"]},
            {"id":"tt2","type":"movie","name":"Two","description":"The second story","background":"http://127.0.0.1:1/b2.jpg",
            "genres":[]}]}""")
        serve("/a/catalog/series/new.json", """{"metas":[{"id":"tt3","type":"series","name":"Three","description":"The third story"}]}""")
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/a"
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        signOut(activity)
        server.stop(0)
    }

    @Test
    fun theHeroOfTheFirstItemStartsTheGridAndTheModernHomeWhereItFollowsTheFocusedCardAndCenterOpensIt() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        val root = activity.window.decorView
        fun press(code: Int) = pressDrawn(root, code, 3)
        runBlocking {
            activity.layoutPreferenceDataStore.setLayout(HomeLayout.GRID)
            activity.addonRepository.install("$base/manifest.json")
        }
        awaitRoute(activity) { it == "home" }
        settleDrawn(activity.window.decorView, 30)
        // The catalogs arrive from the local server in real time; the hero takes the focus once it is laid out.
        awaitUntil { shows(activity, "The first story") && focusedShows(activity, "The first story") }

        // The grid starts with the hero of the first item, focused, above the posters; Right moves it on.
        assertEquals(true, semanticsNodes(activity).single { it.shows("The first story") }.config.getOrNull(SemanticsProperties.Focused))
        assertTrue(semanticsNodes(activity).single { it.shows("The first story") }.boundsInRoot.bottom <= poster(activity, "One").boundsInRoot.top)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(shows(activity, "The second story"))
        assertFalse(shows(activity, "The first story"))

        runBlocking { activity.layoutPreferenceDataStore.setLayout(HomeLayout.MODERN) }
        settleDrawn(activity.window.decorView, 30)

        // The hero shows the first item; the first catalog's row follows under it, under its title.
        assertTrue(shows(activity, "The first story"))
        assertFalse(shows(activity, "The second story"))
        val one = poster(activity, "One").boundsInRoot
        val two = poster(activity, "Two").boundsInRoot
        assertEquals(one.top, two.top)
        assertTrue(two.left > one.right)
        assertTrue(shows(activity, "Top"))
        assertTrue(semanticsNodes(activity).single { it.shows("The first story") }.boundsInRoot.bottom <= one.top)

        // The hero holds the first focus, and Right moves it to the next item. Down moves the focus to the card under
        // the hero's middle (the second), whose item the hero shows; Left moves it to the first card, and the hero
        // follows; Down moves it to the next catalog's card, which is none of the hero's items, and the hero shows it.
        assertEquals(true, semanticsNodes(activity).single { it.shows("The first story") }.config.getOrNull(SemanticsProperties.Focused))
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(shows(activity, "The second story"))
        assertFalse(shows(activity, "The first story"))
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(true, poster(activity, "Two").config.getOrNull(SemanticsProperties.Focused))
        assertTrue(shows(activity, "The second story"))
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(true, poster(activity, "One").config.getOrNull(SemanticsProperties.Focused))
        assertTrue(shows(activity, "The first story"))
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(true, poster(activity, "Three").config.getOrNull(SemanticsProperties.Focused))
        assertTrue(shows(activity, "The third story"))
        assertFalse(shows(activity, "The first story"))
        // That catalog takes skip, so its row (CatalogRowContentLambda) ends in a see-all card with its title.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(focusedShows(activity, "New"))
        press(KeyEvent.KEYCODE_DPAD_LEFT)

        // A long press on the card opens its options, whose mark watched marks its title.
        heldKey(KeyEvent.KEYCODE_DPAD_CENTER).forEach { pressKey(root, it) }
        settleDrawn(root, 3)
        clickInDialog(activity, "Mark as watched")
        val watched = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        awaitUntil { "tt3" in runBlocking { watched.watchedItemsFlow().first() } }
        assertTrue("tt3" in runBlocking { watched.watchedItemsFlow().first() })
        ShadowDialog.getLatestDialog().onBackPressed()
        settleDrawn(root, 3)

        // CENTER opens the focused card's title from its addon.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        shadowOf(Looper.getMainLooper()).idle()
        awaitRoute(activity) { it?.startsWith("detail") == true }
        val arguments = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals("tt3" to base, arguments.getString("itemId") to arguments.getString("addonBaseUrl"))
        // The addon serves no meta: the title's error page opens on its Retry.
        awaitUntil { settleDrawn(root, 1); focusedShows(activity, "Retry") }
        assertTrue(focusedShows(activity, "Retry"))

        // Back on home, the card that opened the title has the focus again.
        activity.navController!!.popBackStack()
        awaitRoute(activity) { it == "home" }
        settleDrawn(root, 30)
        assertEquals(true, poster(activity, "Three").config.getOrNull(SemanticsProperties.Focused))
    }
}
