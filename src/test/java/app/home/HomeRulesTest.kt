/*
 * Exercises small home-screen rules directly on their classes: the continue-watching comparator,
 * the release gate's check, the hero cache's reading of shared preferences, the click handlers for
 * home cards and the artwork choice for continue-watching cards. The Robolectric application is
 * the plain android.app.Application, which supplies the Context the cache reads. The artwork test
 * changes the shared excludedImageUrls set and clears it in finally.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.ui2.excludedImageUrls
import app.ui2.pickImageUrl
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.WatchProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Continue-watching order and card artwork, the home screen's release gate, the cached hero items and the clicks on home cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeRulesTest {

    /**
     * Only the id and lastWatched vary; position 1 of duration 2 is a partly watched entry.
     */
    private fun progress(id: String, lastWatched: Long) =
        WatchProgress(contentId = id, contentType = "movie", name = id, videoId = id, position = 1, duration = 2, lastWatched = lastWatched)

    private fun item(id: String, lastWatched: Long) = InProgressItem(progress(id, lastWatched), null, null, null, emptyList(), null)

    @Test
    fun continueWatchingSortsNewestFirstAndPairsByTheirNumberWithNullsFirst() {
        // The same comparator sorts in-progress items, bare WatchProgress values and pairs. The
        // first two sort newest lastWatched first: 300, 200, 100 gives b, c, a.
        val items = listOf(item("a", 100), item("b", 300), item("c", 200)).sortedWith(WatchProgressComparator(9))
        assertEquals(listOf("b", "c", "a"), items.map { (it as InProgressItem).progress.contentId })
        val progresses = listOf(progress("a", 1), progress("b", 5)).sortedWith(WatchProgressComparator(0))
        assertEquals(listOf("b", "a"), progresses.map { it.contentId })
        // Pairs sort by their first value, nulls first and then ascending: null, 1, 2 gives y, z,
        // x.
        val pairs = listOf(Pair(2, "x"), Pair(null, "y"), Pair(1, "z")).sortedWith(WatchProgressComparator(3))
        assertEquals(listOf("y", "z", "x"), pairs.map { it.second })
    }

    @Test
    fun theGateOpensOnceEverythingIsReadyAndAddonsStaySeen() {
        val state = mutableStateOf(HomeUiState(isLoading = false, addonCount = 2))
        val seen = mutableStateOf(false)
        val released = mutableStateOf(false)
        val cwResolved = mutableStateOf(false)
        // With the first two arguments true and continue-watching not yet resolved, the addons
        // count as seen but nothing is released.
        ReleaseGateCheck(true, true, state, seen, released, cwResolved).run()
        assertTrue(seen.value)
        assertFalse(released.value)

        cwResolved.value = true
        state.value = state.value.copy(addonCount = 0)
        // Once continue-watching resolves, the gate opens even with addonCount now 0 and the
        // second argument false, because the addons were already seen.
        ReleaseGateCheck(true, false, state, seen, released, cwResolved).run()
        assertTrue(released.value)

        val notAllowed = mutableStateOf(false)
        // With the first argument false, the gate stays shut although the rest is ready.
        ReleaseGateCheck(false, true, mutableStateOf(HomeUiState(isLoading = false, addonCount = 1)), mutableStateOf(false), notAllowed, cwResolved).run()
        assertFalse(notAllowed.value)
    }

    @Test
    fun theHeroCacheReadsEachProfilesItemsWithABackdropAndNothingFromBadJson() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("home_hero_cache", Context.MODE_PRIVATE)
        // Profile 2 has three items: only tt1 has a non-blank background, tt2's background is
        // blank and tt3 has none. Profile 3 holds malformed JSON, and profile 4 has no key at all.
        prefs.edit().putString("items_2", """[{"id":"tt1","type":"SERIES","name":"A","background":"http://127.0.0.1/a.jpg","genres":[]},
            {"id":"tt2","type":"MOVIE","name":"B","background":" ","genres":[]},{"id":"tt3","type":"MOVIE","name":"C","genres":[]}]""")
            .putString("items_3", "{not json").commit()
        assertEquals(listOf("tt1"), HomeHeroCache.readItems(context, 2).map { it.id })
        assertEquals(emptyList<MetaPreview>(), HomeHeroCache.readItems(context, 3))
        assertEquals(emptyList<MetaPreview>(), HomeHeroCache.readItems(context, 4))
    }

    @Test
    fun aContinueWatchingClickPassesItsProgressIdsAndAPreviewClickItsApiType() {
        val seen = mutableListOf<Any?>()
        val progress = progress("tt9", 1).copy(contentType = "series", season = 2, episode = 5)
        // The action gets the progress's content id, season and episode, and false as its fourth
        // argument.
        ContentIdSeasonEpisodeAction(0) { id, season, episode, nextUp -> seen.addAll(listOf(id, season, episode, nextUp)) }
            .invoke(InProgressItem(progress, null, null, null, emptyList(), null))
        assertEquals(listOf<Any?>("tt9", 2, 5, false), seen)

        val clicks = mutableListOf<Triple<String, String, String>>()
        // The handler passes the id, a type string and an empty third value. For a
        // continue-watching item the type is the progress's contentType; for a preview it is
        // rawType ("channel") rather than the TV ContentType.
        ItemClickHandler(0) { id, type, extra -> clicks += Triple(id, type, extra) }
            .invoke(InProgressItem(progress, null, null, null, emptyList(), null))
        ItemClickHandler(5) { id, type, extra -> clicks += Triple(id, type, extra) }
            .invoke(MetaPreview(id = "tt4", type = ContentType.TV, rawType = "channel", name = "D"))
        assertEquals(listOf(Triple("tt9", "series", ""), Triple("tt4", "channel", "")), clicks)
    }

    @Test
    fun aContinueWatchingCardTakesTheFirstUsableArtworkInItsLayoutsOrder() {
        val watched = WatchProgress(contentId = "tt1", contentType = "series", name = "Show", poster = "p.jpg", backdrop = "b.jpg",
            videoId = "v", position = 10, duration = 100, lastWatched = 1)
        // The thumbnail carries surrounding spaces, which the picked URL no longer has.
        val inProgress = InProgressItem(watched, null, " thumb.jpg ", null, emptyList(), null, customLandscapePoster = "custom.jpg")
        // A next-up entry with poster np.jpg and thumbnail t.jpg.
        val unaired = NextUp(NextUpInfo("tt2", "series", "Next", "np.jpg", null, null, "v2", 1, 2, null, null, "t.jpg", null,
            false, null, 0, null, emptyList(), null, 0, null, false, false, null, null, null))
        try {
            // With backdrops shown, the trimmed thumbnail comes ahead of the custom landscape
            // poster.
            assertEquals("thumb.jpg", pickImageUrl(inProgress, showBackdrop = true, compactLayout = false))
            // Without backdrops, the custom landscape poster comes first.
            assertEquals("custom.jpg", pickImageUrl(inProgress, showBackdrop = false, compactLayout = false))
            // Compact cards never take the override and try the poster before the backdrop.
            assertEquals("p.jpg", pickImageUrl(inProgress, showBackdrop = false, compactLayout = true))
            // Artwork that failed to load is passed over.
            excludedImageUrls.add("custom.jpg")
            // With the override excluded, the next choice in the full-size order is the backdrop,
            // even though showBackdrop is false.
            assertEquals("b.jpg", pickImageUrl(inProgress, showBackdrop = false, compactLayout = false))
            // An episode not yet aired shows its poster ahead of its thumbnail.
            assertEquals("np.jpg", pickImageUrl(unaired, showBackdrop = true, compactLayout = false))
        } finally {
            // excludedImageUrls is shared, so it is emptied even when an assertion fails.
            excludedImageUrls.clear()
        }
    }
}
