package app.ui.detail

import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sysalin.tv.MainActivity
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.focusedShows
import com.sysalin.tv.shows
import com.sysalin.tv.semanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.openFromHome
import com.sysalin.tv.pressKey
import com.sysalin.tv.serve
import com.sysalin.tv.serveOneMovie
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.domain.model.WatchProgress
import repository.WatchProgressRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A movie's detail from the start: its meta from the addon its card came from, the watched mark, Resume where progress is saved, and the library mark. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DetailHeroFromStartTest : ServedStart() {

    init {
        server.serveOneMovie()
        // Addon B, installed first, answers the same title's meta too; the home card came from A.
        server.serve("/b/manifest.json", """{"id":"org.b","name":"B","version":"1","types":["movie"],"resources":["meta"],"catalogs":[]}""")
        server.serve("/b/meta/movie/tt1.json", """{"meta":{"id":"tt1","type":"movie","name":"One","description":"From the other addon"}}""")
    }

    private lateinit var store: WatchProgressRepository

    private fun openDetail(): MainActivity {
        val activity = startSignedIn().get().also { activity = it }
        store = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        runBlocking {
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/b/manifest.json")
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json")
        }
        openFromHome(activity, "One")
        awaitUntil { focusedShows(activity, "Play") }
        return activity
    }

    private fun screen(activity: MainActivity) = semanticsNodes(activity).joinToString { n ->
        (if (n.config.getOrNull(SemanticsProperties.Focused) == true) ">" else "") +
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()
    }

    @Test
    fun theWatchedMarkMarksTheTitleAndResumeShowsWhereProgressIsSaved() {
        val activity = openDetail()
        // The meta load (MetaLoadAction) asks the addon the card came from first.
        assertFalse(screen(activity), shows(activity, "From the other addon"))
        // From Play, RIGHT passes the library button to the watched mark.
        repeat(4) { if (!focusedShows(activity, "Mark as watched")) pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertTrue(screen(activity), focusedShows(activity, "Mark as watched"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedShows(activity, "Mark as unwatched") }
        assertTrue(screen(activity), "tt1" in runBlocking { store.watchedItemsFlow().first() })
        // LEFT to the library button, which saves the title; its mark follows the store (DistinctLatestCollector kind 1).
        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(screen(activity), focusedShows(activity, "Save to library"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedShows(activity, "Remove from library") }

        // No Resume until the player saves the movie's progress half way.
        assertTrue(screen(activity), !shows(activity, "Resume"))
        runBlocking {
            store.saveProgress(WatchProgress("tt1", "movie", "One", videoId = "tt1", position = 50_000, duration = 100_000, lastWatched = 1_000))
        }
        awaitUntil { shows(activity, "Resume") }
        // From the library button, LEFT goes to Resume, which plays the movie.
        repeat(3) { if (!focusedShows(activity, "Resume")) pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT) }
        assertTrue(screen(activity), focusedShows(activity, "Resume"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("detail") == false }
        assertEquals("tt1", activity.navController!!.currentBackStackEntry!!.arguments?.getString("videoId"))
    }
}
