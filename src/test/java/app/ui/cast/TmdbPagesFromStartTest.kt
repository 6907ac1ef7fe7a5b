package app.ui.cast

import android.content.Context
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitShown
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.focusedShows
import com.sysalin.tv.pressBack
import com.sysalin.tv.openFromHome
import com.sysalin.tv.pressKey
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
 * With TMDB on (served on 127.0.0.1), a title's detail lists its cast and companies from TMDB; a cast member opens
 * the person's biography and titles and a company its name and titles, each title opening its own detail, BACK going back.
 * On the runner's screen (its qualifiers), where the detail's last row sticks out a little below the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TmdbPagesFromStartTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"idPrefixes":["tmdb:"],
            "resources":["catalog","meta"],"catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tmdb:550","type":"movie","name":"Big Film"}]}""")
        serve("/a/meta/movie/tmdb:550", """{"meta":{"id":"tmdb:550","type":"movie","name":"Big Film","description":"${"A long journey across the sea, and back again.\\n".repeat(4)}"}}""")
        serve("/t/movie/550", """{"production_companies":[{"id":7,"name":"Prod Co"}],"belongs_to_collection":{"id":10}}""")
        serve("/t/collection/10", """{"name":"Big Saga","parts":[{"id":550,"title":"Big Film"},{"id":560,"title":"Two"}]}""")
        serve("/t/movie/550/credits", """{"cast":[{"id":8,"name":"Ann Actor"},${(1..30).joinToString("") { "{\"id\":${20 + it},\"name\":\"Extra $it\"}," }}{"id":9,"name":"Alice Actor","character":"Hero"}]}""")
        serve("/t/person/9", """{"name":"Alice Actor","biography":"Alice grew up by the sea."}""")
        serve("/t/person/9/combined_credits", """{"cast":[{"id":551,"media_type":"movie","title":"Film Two"}],"crew":[]}""")
        serve("/t/company/7", """{"name":"Prod Co Studios"}""")
        serve("/t/discover/movie", """{"results":[{"id":552,"title":"Company Film"}]}""")
        serve("/t/discover/tv", """{"results":[]}""")
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        signOut(activity)
        server.stop(0)
    }

    private fun openedId(activity: MainActivity) = activity.navController!!.currentBackStackEntry!!.arguments?.getString("itemId")

    @Test
    fun aCastMemberAndACompanyOpenTheirTitlesAndATitleItsDetail() {
        RuntimeEnvironment.getApplication().getSharedPreferences("tmdb_api", Context.MODE_PRIVATE)
            .edit().putString("base_url", "$base/t/").commit()
        val activity = startSignedIn().get().also { activity = it }
        runBlocking {
            ViewModelProvider(activity)[HomeViewModel::class.java].tmdbSettingsDataStore.setEnabled(true)
            activity.addonRepository.install("$base/a/manifest.json")
        }
        openFromHome(activity, "Big Film")
        awaitShown(activity, "Alice Actor")
        awaitShown(activity, "Prod Co")

        // Play has focus; DOWN reaches the first cast card (it stopped on the Cast tab), UP the tab, RIGHT from the
        // lone tab stays on it, DOWN again the card; RIGHT from the last card stays on it, CENTER opens the person.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(focusedShows(activity, "Ann Actor"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_UP)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(focusedShows(activity, "Cast"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        repeat(32) { pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertTrue(focusedShows(activity, "Alice Actor"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("cast_detail") == true }
        awaitShown(activity, "Film Two")
        awaitShown(activity, "Alice grew up by the sea.")
        awaitShown(activity, "Movies")
        // The biography takes focus; DOWN reaches the first title, the D-pad's centre key opens it.
        awaitUntil { focusedShows(activity, "Alice grew up by the sea.") }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(focusedShows(activity, "Film Two"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("detail") == true }
        assertEquals("tmdb:551", openedId(activity))

        pressBack(activity)
        awaitRoute(activity) { it?.startsWith("cast_detail") == true }
        // BACK returns to the cast card (it landed on Play); UP, DOWN the first card again, out of the row by then (it
        // stayed on the opened one); DOWN twice reaches the company, RIGHT stays on it.
        pressBack(activity)
        awaitRoute(activity) { it?.startsWith("detail") == true }
        awaitUntil { settleDrawn(activity.window.decorView, 1); focusedShows(activity, "Alice Actor") }
        assertTrue(focusedShows(activity, "Alice Actor"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_UP)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(focusedShows(activity, "Ann Actor"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(focusedShows(activity, "Prod Co"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("tmdb_entity_browse") == true }
        awaitShown(activity, "Company Film")
        awaitShown(activity, "Prod Co Studios")
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("detail") == true }
        assertEquals("tmdb:552", openedId(activity))
    }
}
