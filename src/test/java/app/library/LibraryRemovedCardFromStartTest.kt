/*
 * Saves two titles straight into the library repository, opens the second from the Library page
 * and removes it on its detail page. It then checks that BACK gives focus to the first card. The
 * activity runs out of touch mode and with window focus, as a television would host it, since
 * focus is only traced in that mode.
 */
package app.library

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.poster
import com.sysalin.tv.pressBack
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A library title opened from the Library page and removed on its detail gives, on BACK, the focus to
 * the card left beside it (no card took it; the sidebar's profile pill had it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LibraryRemovedCardFromStartTest : ServedStart() {

    init {
        // The manifest offers only meta and no catalogs, and only tt2 has a meta file, so only
        // that title's detail page can load.
        server.serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["meta"],"catalogs":[]}""")
        server.serve("/a/meta/movie/tt2.json", """{"meta":{"id":"tt2","type":"movie","name":"Two"}}""")
    }

    @Test
    fun backFromARemovedTitleFocusesTheCardLeft() {
        // Touch mode is turned off before the activity starts, so focus behaves as it does with a
        // remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        // The titles are saved through the repository rather than the UI, and One is never opened.
        activity.libraryRepository.saveItem(MetaPreview("tt1", ContentType.MOVIE, name = "One"))
        activity.libraryRepository.saveItem(MetaPreview("tt2", ContentType.MOVIE, name = "Two"))
        activity.navController!!.navigate("library")
        awaitUntil { shows(activity, "One") && shows(activity, "Two") }
        // Opens Two, the card to the right of One.
        poster(activity, "Two").config[SemanticsActions.OnClick].action!!.invoke()
        val remove = activity.getString(R.string.action_remove_from_library)
        awaitUntil { shows(activity, remove) }
        clickText(activity, remove)
        awaitUntil { shows(activity, activity.getString(R.string.action_save_to_library)) }
        pressBack(activity)
        // getOrNull gives null when the Focused property is unset, which counts as not focused.
        val focused = { poster(activity, "One").config.getOrNull(SemanticsProperties.Focused) == true }
        // Each poll draws one frame before checking, because focus moves only after the returning
        // screen has been composed.
        awaitUntil { settleDrawn(activity.window.decorView, 1).let { focused() } }
        assertTrue(focused())
    }
}
