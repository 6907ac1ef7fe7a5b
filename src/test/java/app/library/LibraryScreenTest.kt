/*
 * Hosts the app on a television-sized screen, out of touch mode and with window focus. It saves
 * three titles through the library repository and opens the library route. The test clicks the
 * type and genre filters and checks which titles are shown. It then opens one title's detail page
 * and checks the route's arguments, and after BACK checks that the opened card has focus again.
 * tearDown signs out of the activity the test started.
 */
package app.library

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.richflix.tv.R
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.poster
import com.sysalin.tv.pressBack
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The library route's screen: its filter rows change what it lists, and an item opens its detail; BACK gives the
 * opened card the focus again. Hosted as a television hosts it (out of touch mode, with window focus).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LibraryScreenTest {

    /**
     * Kept so tearDown can sign out. It stays null if startup fails.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun aTypeTabAndAGenreNarrowTheListAndAnItemOpensItsDetail() {
        // Set before the activity starts, so focus works as it does with a remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = startSignedIn().windowFocusChanged(true).get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        // A Drama movie, a Comedy series and a Drama series, so the type filter and the genre
        // filter each remove a different title.
        activity.libraryRepository.saveItem(MetaPreview("tt1", ContentType.MOVIE, name = "One", genres = listOf("Drama")))
        activity.libraryRepository.saveItem(MetaPreview("tt2", ContentType.SERIES, name = "Two", genres = listOf("Comedy")))
        activity.libraryRepository.saveItem(MetaPreview("tt3", ContentType.SERIES, name = "Three", genres = listOf("Drama")))
        activity.navController!!.navigate("library")
        awaitRoute(activity) { it == "library" }
        awaitUntil { shows(activity, "One") && shows(activity, "Two") }

        // The series tab hides One, the only movie.
        clickText(activity, "series")
        awaitUntil { !shows(activity, "One") }
        assertEquals(listOf(false, true, true), listOf("One", "Two", "Three").map { shows(activity, it) })
        // Drama within series leaves only Three.
        clickText(activity, "Drama")
        awaitUntil { !shows(activity, "Two") }
        assertEquals(listOf(false, false, true), listOf("One", "Two", "Three").map { shows(activity, it) })
        // Choosing the selected genre again clears it; the "all" tab shows every type again.
        clickText(activity, "Drama")
        clickText(activity, activity.getString(R.string.library_type_all))
        awaitUntil { shows(activity, "One") && shows(activity, "Two") }
        assertEquals(listOf(true, true, true), listOf("One", "Two", "Three").map { shows(activity, it) })

        // Each item is the first commit's library card (RenderLambda variant 1), which its poster clicks.
        poster(activity, "Three").config[SemanticsActions.OnClick].action!!.invoke()
        awaitRoute(activity) { it?.startsWith("detail/") == true }
        // Runs 100 ms of main-looper time so the detail screen settles before its back-stack entry
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val args = activity.navController!!.currentBackStackEntry!!.arguments!!
        // The route carries the id and the type's lowercase name as itemId and itemType.
        assertEquals("tt3" to "series", args.getString("itemId") to args.getString("itemType"))
        pressBack(activity)
        // The card that opened the detail should have focus again after BACK; an unset Focused
        // property counts as not focused.
        val focused = { poster(activity, "Three").config.getOrNull(SemanticsProperties.Focused) == true }
        awaitUntil { settleDrawn(activity.window.decorView, 1).let { focused() } }
        assertTrue(focused())
    }
}
