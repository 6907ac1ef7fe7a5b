/*
 * Checks the stream autoplay picks in two ways: StreamMerger.selectStream is called directly on
 * three fixed streams under each selection mode and flag, and CatalogConfig.updateStreams is fed
 * hand-made snapshots on a started activity's StreamsViewModel. The second test checks that a pick
 * is made when the autoplay is pending, the snapshot is final and the title id is given, and not
 * when any of these is missing.
 */
package app.autoplay

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ui.settings.AutoplayStreamSelectionMode.FIRST_STREAM
import app.ui.settings.AutoplayStreamSelectionMode.MANUAL
import app.ui.settings.AutoplayStreamSelectionMode.REGEX_MATCH
import com.sysalin.tv.MainActivity
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.SourceFilterMode
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.StreamBellebexCacheState
import com.sysalin.tv.domain.model.StreamBellebexCacheStatus
import display.refresh.StreamMerger
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.awaitUntil

/** The stream autoplay picks from a load's snapshots, and when a pick is made at all. */
@RunWith(RobolectricTestRunner::class)
class AutoplayPickTest {

    /**
     * Each stream differs on one point: web is a plain URL stream of addon A, torrent has only an
     * info hash, and cached carries a CACHED status and the word remux only in its description.
     */
    private val web = Stream(name = "A 720p", url = "http://127.0.0.1/a.mkv", addonName = "A")
    private val torrent = Stream(name = "B 2160p", infoHash = "abc", addonName = "B")
    private val cached = Stream(name = "C 1080p", description = "remux", url = "http://127.0.0.1/c.mkv", addonName = "C",
        bellebexCacheStatus = StreamBellebexCacheStatus(StreamBellebexCacheState.CACHED))

    /**
     * Defaults leave every filter off: the first SourceFilterMode entry, no regex, nothing
     * excluded, torrents allowed and no fallback, all for title "tt1". Arguments go in by
     * position, so their order must follow selectStream's parameters.
     */
    private fun pick(
        streams: List<Stream>, mode: app.ui.settings.AutoplayStreamSelectionMode, regex: String = "",
        excluded: Set<String> = emptySet(), regexPriority: Boolean = false, cachedFirst: Boolean = false,
        torrents: Boolean = true, fallback: Boolean = false,
    ) = StreamMerger.selectStream(streams, mode, SourceFilterMode.entries.first(), regex, excluded, regexPriority,
        cachedFirst, "tt1", torrents, fallback)

    @Test
    fun selectStreamPicksByModeAmongTheAllowedStreams() {
        // List order is torrent, web, cached, so with no filter FIRST_STREAM returns the head,
        // torrent.
        val all = listOf(torrent, web, cached)
        assertNull(pick(all, MANUAL))
        assertEquals(torrent, pick(all, FIRST_STREAM))
        // With torrents off, torrent drops and web leads; also excluding addon "A" drops web,
        // which leaves cached.
        assertEquals(web, pick(all, FIRST_STREAM, torrents = false))
        assertEquals(cached, pick(all, FIRST_STREAM, excluded = setOf("A"), torrents = false))
        assertEquals(cached, pick(all, FIRST_STREAM, cachedFirst = true))

        // "rem" appears only in cached's description, so the regex is matched against more than
        // the stream name.
        assertEquals(cached, pick(all, REGEX_MATCH, regex = "rem"))
        assertNull(pick(all, REGEX_MATCH, regex = "4K"))
        assertEquals(torrent, pick(all, REGEX_MATCH, regex = "4K", fallback = true))
        // A blank pattern picks nothing rather than matching every stream.
        assertNull(pick(all, REGEX_MATCH, regex = " "))
        // An invalid pattern such as "[" gives null instead of throwing; with fallback and
        // cachedFirst the fallback then returns cached.
        assertNull(pick(all, REGEX_MATCH, regex = "[", fallback = false))
        assertEquals(cached, pick(all, REGEX_MATCH, regex = "[", cachedFirst = true, fallback = true))
        // "\d+p" matches all three names; cachedFirst puts cached ahead, but with regexPriority
        // the pick is torrent, the first in list order.
        assertEquals(cached, pick(all, REGEX_MATCH, regex = "\\d+p", cachedFirst = true))
        assertEquals(torrent, pick(all, REGEX_MATCH, regex = "\\d+p", cachedFirst = true, regexPriority = true))
    }

    @Test
    fun onlyAFinalSnapshotOfAPendingAutoplayForATitlePicks() {
        val launch = Intent().putExtra("videoId", "tt1").putExtra("contentType", "movie")
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val screen = ViewModelProvider(activity)[StreamsViewModel::class.java]
        // The view model's own load for tt1 must end before snapshots are fed in by hand.
        awaitUntil { !screen.uiState.value.isLoading }
        val groups = listOf(AddonStreams("A", listOf(web)), AddonStreams("C", listOf(cached)))
        val settings = AutoplaySettings(autoPlayMode = FIRST_STREAM)
        // The same flag is shared by every call below, so a pick made by any earlier call would
        // still show at the checks.
        val found = Ref.BooleanRef()

        // Three near misses: a pending but non-final snapshot, which still publishes its streams;
        // a final one without a title id; and a final one with the title id while nothing is
        // pending.
        screen.autoplayPending = true
        CatalogConfig.updateStreams(listOf("A"), screen, found, settings, "tt1", groups, final = false)
        assertEquals(listOf(web, cached), screen.uiState.value.streams)
        CatalogConfig.updateStreams(listOf("A"), screen, found, settings, null, groups, final = true)
        screen.autoplayPending = false
        CatalogConfig.updateStreams(listOf("A"), screen, found, settings, "tt1", groups, final = true)
        assertFalse(found.element)
        assertNull(screen.uiState.value.autoPlayStream)

        screen.autoplayPending = true
        CatalogConfig.updateStreams(listOf("A"), screen, found, settings, "tt1", groups, final = true)
        assertTrue(found.element)
        // The pick is cached, although web comes first in the published list; a pick also starts
        // extraction.
        assertEquals(cached, screen.uiState.value.autoPlayStream)
        assertTrue(screen.uiState.value.isExtracting)
    }
}
