package app.ui.detail

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sysalin.tv.MainActivity
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitShown
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.poster
import com.sysalin.tv.pressKey
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A movie's detail from the start: Resume where progress is saved, and the watched mark. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DetailHeroFromStartTest : ServedStart() {

    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog","meta"],
            "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
        server.serve("/a/meta/movie/tt1.json", """{"meta":{"id":"tt1","type":"movie","name":"One"}}""")
    }

    private fun openDetail(progress: WatchProgress?): MainActivity {
        val activity = startSignedIn().get().also { activity = it }
        runBlocking {
            activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json")
            progress?.let { ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository.saveProgress(it) }
        }
        awaitRoute(activity) { it == "home" }
        awaitUntil {
            settleDrawn(activity.window.decorView, 1)
            runCatching { poster(activity, "One").config[SemanticsActions.OnClick].action!!.invoke() }.isSuccess
        }
        awaitRoute(activity) { it?.startsWith("detail") == true }
        return activity
    }

    @Test
    fun resumeShowsWhereProgressIsSavedAndPlaysTheTitle() {
        val activity = openDetail(WatchProgress("tt1", "movie", "One", videoId = "tt1", position = 50_000,
            duration = 100_000, lastWatched = 1_000))
        awaitShown(activity, "Resume")
        // Play has focus; RIGHT reaches Resume.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("detail") == false }
        assertEquals("tt1", activity.navController!!.currentBackStackEntry!!.arguments?.getString("videoId"))
    }

    @Test
    fun theWatchedMarkMarksTheTitle() {
        val activity = openDetail(null)
        awaitShown(activity, "Mark as watched")
        // Play has focus; RIGHT passes the library button to the watched mark.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitShown(activity, "Mark as unwatched")
        val store = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        awaitUntil { "tt1" in runBlocking { store.watchedItemsFlow().first() } }
        assertTrue("tt1" in runBlocking { store.watchedItemsFlow().first() })
    }
}
