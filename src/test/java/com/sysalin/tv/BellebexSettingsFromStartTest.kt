package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsActions
import com.richflix.tv.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The stream-account page, opened from the settings home's entry on its first provider: a key saved in the
 * provider's dialog (shown masked, its row keeping the focus) and a stream sort picked are kept in the profile's store and shown after a restart;
 * the release-groups editor's Save leaves its row focused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class BellebexSettingsFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    private fun openPage(activity: MainActivity) = openSettingsEntry(activity, activity.getString(R.string.bellebex_title), "bellebex_settings", "TorBox")

    /** Scrolls the page's list to its row [index] (the stream rows lie below the screen; a lazy list composes only what shows). */
    private fun scrollToRow(activity: MainActivity, index: Int) {
        semanticsNodes(activity).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
        settleDrawn(activity.window.decorView)
    }

    @Test
    fun aProviderKeyAndAStreamSortAreKeptAfterARestart() {
        val first = startSignedIn()
        val activity = first.get().also { activity = it }
        openPage(activity)
        assertTrue(focusedShows(activity, "TorBox"))
        clickText(activity, "TorBox")
        typeInDialog(activity, "key-abcd1234")
        clickInDialog(activity, activity.getString(R.string.action_save))
        awaitShown(activity, "******1234")
        assertTrue(focusedShows(activity, "TorBox"))
        scrollToRow(activity, 6)
        clickText(activity, activity.getString(R.string.bellebex_stream_sort_title))
        settleDrawn(activity.window.decorView)
        clickInDialog(activity, activity.getString(R.string.bellebex_stream_sort_largest))
        awaitShown(activity, activity.getString(R.string.bellebex_stream_sort_largest))
        val groups = activity.getString(R.string.bellebex_stream_release_groups_required)
        scrollToRow(activity, 30)
        clickText(activity, groups)
        typeInDialog(activity, "grp")
        clickInDialog(activity, activity.getString(R.string.action_save))
        assertTrue(focusedShows(activity, groups))
        first.pause().stop().destroy()

        val next = startSignedIn(layoutChosen = false).get().also { this.activity = it }
        openPage(next)
        assertTrue(shows(next, "******1234"))
        scrollToRow(next, 6)
        awaitShown(next, activity.getString(R.string.bellebex_stream_sort_largest))
    }
}
