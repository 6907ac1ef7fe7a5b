/*
 * Renders DetailContent straight into a bare activity with fixed data and lambdas that record
 * their calls, so each assertion compares the ordered call list with what a click or key press
 * should trigger. Checks are made on Compose semantics gathered from every Compose root under the
 * decor view, with a node's label taken from its description or text. A click climbs from the
 * labelled node to the nearest ancestor holding the action. After every interaction the paused
 * main looper is advanced so recomposition and focus moves finish before the next check.
 */
package app.ui.detail

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaCompany
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.pressKey
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A series' detail page: its rows draw, Play plays the next episode and the rows' clicks reach their callbacks;
 * DOWN from Play and again from the season tabs focuses the episode to watch next, which CENTER plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h2400dp-television-xhdpi")
class DetailPageTest {

    /**
     * Holds one short string per callback, in call order; assertions compare whole lists, so an
     * extra or reordered call fails the test.
     */
    private val calls = mutableListOf<String>()

    @Test
    fun aSeriesPageDrawsItsRowsAndPlaysTheNextEpisode() {
        // Three season-one episodes plus one in season two give the season tabs two entries, so
        // clicking tab 2 has a season to switch to.
        val videos = (1..3).map { Video("tt1:1:$it", "Ep $it", 1, it) } + Video("tt1:2:1", "Ep2 1", 2, 1)
        val meta = Meta(id = "tt1", type = ContentType.SERIES, name = "Some Series", description = "desc", videos = videos,
            networks = listOf(MetaCompany(1, "Net")), productionCompanies = listOf(MetaCompany(2, "Prod")))
        val cast = listOf(MetaCastMember("Alice", "A"))
        val collection = listOf(MetaPreview("c1", ContentType.MOVIE, name = "Coll 1"))
        // Leaving touch mode and granting window focus lets key presses move focus between
        // focusable nodes, which the DOWN and CENTER steps below rely on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().windowFocusChanged(true).get()
        activity.setContent {
            // Arguments are positional; the ones that matter here are the seasons 1 and 2, season
            // one's episodes, next-to-watch tt1:1:2, the cast and collection rows and the lambdas
            // that append to calls, while the rest are empty values or no-ops.
            DetailContent(
                Modifier, null, meta, HeaderContent(null, null), { calls += "ready" }, FocusRequester(), 0,
                listOf(1, 2), 1, videos.filter { it.season == 1 }, false, LibrarySourceMode.values().first(),
                NextToWatch("tt1:1:2", 1, 2), emptyMap(), emptySet(), emptySet(), true,
                EpisodeOptionsOverlayStyle.NONE, false, HomeImdbRatingsVisibility.values().first(),
                DetailImdbRatingsVisibility.SHOW, false, false, cast, emptyList(), 0, collection, "The Collection",
                emptyMap(), emptyMap(), false, null, null, false, 7.5f,
                listOf(TraktCommentReview("cm1")), 1, 1, false, false, null, true, null, null, null,
                { calls += "season $it" }, { calls += "playVideo ${it.id}" }, {}, {}, { calls += "playMovie $it" }, {}, {},
                false, { calls += "toggleLibrary" }, {}, {}, {}, {}, {}, {}, {}, {}, {},
                null, null, false, false, false, false, false, false, false,
                null, null, null, null, 0, 0L, { _, _, _ -> }, { _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, {},
                { calls += "openReview $it" }, {}, {}, {}, 0, -1, -1, {}, { _, _ -> },
                { _, _, _ -> }, { a, b, c, d -> calls += "catalog $a $b $c $d" }, { a, _, _ -> calls += "detail $a" },
                { _, _, _ -> }, {},
            )
        }
        settle()
        val shown = texts(activity)
        listOf("Some Series", "Alice", "Coll 1", "Prod", "Net").forEach { assertTrue("$it is shown in $shown", shown.any { t -> t == it }) }
        // After the first draw only the ready callback has fired, since nothing has been clicked
        // yet.
        assertEquals(listOf("ready"), calls)

        // Each label is clicked through its nearest clickable ancestor, and the page settles
        // between clicks so each callback lands before the next click.
        for (label in listOf("Play", "2", "Coll 1", "Prod")) {
            assertTrue("$label is clickable", click(activity, label))
            settle()
        }
        // Play passes the next-to-watch episode tt1:1:2, not the first one; tab 2 selects season
        // 2; the collection card reports its id; the production company reports kind, id, name and
        // the series type.
        assertEquals(listOf("ready", "playVideo tt1:1:2", "season 2", "detail c1", "catalog company 2 Prod series"), calls)

        // Keys pass the view root, as a television's host sends them.
        val root = activity.window.decorView
        // Sends down then up through the decor view, so the event takes the same dispatch path as
        // hardware keys, then settles so focus has moved before the next check.
        fun press(code: Int) {
            pressKey(root, KeyEvent(KeyEvent.ACTION_DOWN, code))
            pressKey(root, KeyEvent(KeyEvent.ACTION_UP, code))
            settle()
        }
        // Focus is put on Play through its RequestFocus semantics action, found by the same
        // ancestor climb click uses, so the DOWN presses start from a known node.
        assertTrue(click(activity, "Play", SemanticsActions.RequestFocus))
        settle()
        // Two presses take focus from Play past the season tabs to the episode row, where it
        // should land on Ep 2 rather than Ep 1.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        // single fails when no node or more than one node reports focus, so this also proves that
        // focus sits in exactly one place.
        val focused = nodes(activity).single { it.config.getOrNull(SemanticsProperties.Focused) == true }
        // The focused card's children carry its season-episode code and title, which shows it is
        // episode 2.
        assertEquals(listOf("S1 E2", "Ep 2"), focused.children.mapNotNull { it.label() })
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // CENTER on the focused card goes through the same playVideo callback as Play, with the
        // same episode id.
        assertEquals("playVideo tt1:1:2", calls.last())
    }

    /** With a section in focus, the row tabs take that section's row (CollectionSelectionLambda, switch index 1). */
    @Test
    fun theFocusedSectionPicksItsRow() {
        val selection = mutableStateOf<Any?>(RowType.CAST)
        val section = mutableStateOf<Any?>(RowType2.MORE_LIKE_THIS)
        // Invoked directly in a coroutine with switch index 1 and no UI; afterwards the selection
        // has moved from CAST to MORE_LIKE_THIS, and the section keeps its value.
        runBlocking { CollectionSelectionLambda(1, arrayListOf(RowType.CAST, RowType.MORE_LIKE_THIS), false, selection, section).invoke(this) }
        assertEquals(RowType.MORE_LIKE_THIS, selection.value)
        assertEquals(RowType2.MORE_LIKE_THIS, section.value)
    }

    /**
     * Twenty idle steps of 100 ms advance the paused main looper by two seconds, running any
     * main-thread tasks scheduled within that time.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Walks every view from the decor view down and collects unmerged semantics nodes from each
     * Compose root it meets, so nodes in more than one root are all found.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            // Unmerged nodes keep each text and description on its own node, which the child-label
            // check on the focused card depends on.
            if (v is RootForTest) found += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /**
     * A content description wins over text when both are set; several entries are joined with
     * commas, so an exact comparison must match the joined string.
     */
    private fun SemanticsNode.label() = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        ?: config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun texts(activity: ComponentActivity) = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    /**
     * Picks the first node whose label equals the text and walks up its parents until one exposes
     * the action, because in the unmerged tree the label usually sits on a child of the clickable
     * node. Returns false when no node matches or no ancestor has the action.
     */
    private fun click(activity: ComponentActivity, label: String,
                      action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick): Boolean {
        var node: SemanticsNode? = nodes(activity).firstOrNull { it.label() == label }
        while (node != null) {
            // The action's own Boolean result is ignored, and finding and invoking the action
            // counts as success.
            node.config.getOrNull(action)?.action?.let { it(); return true }
            node = node.parent
        }
        return false
    }
}
