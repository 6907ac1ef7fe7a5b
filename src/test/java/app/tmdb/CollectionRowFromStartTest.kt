/*
 * Drives the app on a tall TV screen against one local server that acts both as the addon
 * (manifest, catalog, two metas) and as TMDB under /t/. The test points TMDB at that server, signs
 * in, turns TMDB on and installs the addon. It opens Big Film from home and waits for the
 * collection, its second part and the cast. It then moves with the D-pad to the collection's
 * second card, opens it and checks the route's itemId. After BACK it waits until that card has
 * focus again.
 */
package app.tmdb

import android.content.Context
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitShown
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.focusedShows
import com.sysalin.tv.openFromHome
import com.sysalin.tv.pressBack
import com.sysalin.tv.pressKey
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With TMDB on (served on 127.0.0.1), a movie's detail shows its TMDB collection as a row whose cards open their detail;
 * BACK from it gives the opened card the focus again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h2400dp-television-xhdpi")
class CollectionRowFromStartTest {

    /**
     * Movie 550 belongs to collection 10, whose parts are 550 and 560. Both parts have addon metas
     * under tmdb: ids, which match the manifest's idPrefixes.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"idPrefixes":["tmdb:"],
            "resources":["catalog","meta"],"catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tmdb:550","type":"movie","name":"Big Film"}]}""")
        serve("/a/meta/movie/tmdb:550", """{"meta":{"id":"tmdb:550","type":"movie","name":"Big Film"}}""")
        serve("/a/meta/movie/tmdb:560", """{"meta":{"id":"tmdb:560","type":"movie","name":"Big Film Two"}}""")
        serve("/t/movie/550", """{"belongs_to_collection":{"id":10,"name":"Big Saga"}}""")
        serve("/t/movie/550/credits", """{"cast":[{"id":9,"name":"Alice Actor","character":"Hero"}]}""")
        serve("/t/collection/10", """{"name":"Big Saga Collection","parts":[{"id":550,"title":"Big Film"},
            {"id":560,"title":"Big Film Two"}]}""")
        start()
    }
    /**
     * Built from the port the server picked when bound to port 0.
     */
    private val base = "http://127.0.0.1:${server.address.port}"
    /**
     * Set once the activity starts, so tearDown can sign it out.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        // Signs out before the server stops.
        signOut(activity)
        server.stop(0)
    }

    @Test
    fun aMoviesCollectionRowOpensItsOtherMovieAndBackReturnsToItsCard() {
        // The tmdb_api preference's base_url sends TMDB requests to /t/ on the test server. commit
        // writes it synchronously, before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("tmdb_api", Context.MODE_PRIVATE)
            .edit().putString("base_url", "$base/t/").commit()
        val activity = startSignedIn().get().also { activity = it }
        // Both steps run inside runBlocking, so TMDB is on and the addon is installed before the
        // test opens Big Film.
        runBlocking {
            ViewModelProvider(activity)[HomeViewModel::class.java].tmdbSettingsDataStore.setEnabled(true)
            activity.addonRepository.install("$base/a/manifest.json")
        }
        openFromHome(activity, "Big Film")
        awaitShown(activity, "Big Saga Collection")
        awaitShown(activity, "Big Film Two")
        awaitShown(activity, "Alice Actor")

        // Play has focus; DOWN reaches the cast card (not the collection's card, which shared its requester), DOWN again
        // the row's first card, RIGHT the second, CENTER opens it.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(focusedShows(activity, "Alice Actor"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The top back stack entry's itemId becomes tmdb:560 once the second card's detail is
        // shown.
        awaitUntil { activity.navController!!.currentBackStackEntry!!.arguments?.getString("itemId") == "tmdb:560" }
        assertEquals("tmdb:560", activity.navController!!.currentBackStackEntry!!.arguments?.getString("itemId"))

        // BACK returns to the opened card, as home's rows do (it landed on Play).
        pressBack(activity)
        // After BACK, the top entry is Big Film's detail again.
        awaitUntil { activity.navController!!.currentBackStackEntry!!.arguments?.getString("itemId") == "tmdb:550" }
        // Looks for a focused node whose content description is exactly the one-item list "Big
        // Film Two".
        val cardFocused = {
            semanticsNodes(activity).any {
                it.config.getOrNull(SemanticsProperties.Focused) == true &&
                    it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Big Film Two")
            }
        }
        // Each check follows a settleDrawn pass over the decor view, so the restored screen is
        // drawn before focus is read.
        awaitUntil { settleDrawn(activity.window.decorView, 1); cardFocused() }
        assertTrue(cardFocused())
    }
}
