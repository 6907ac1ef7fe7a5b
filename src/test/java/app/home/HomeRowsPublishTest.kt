/*
 * Calls stateUpdateCoroutine directly with a snapshot of four loaded rows plus the id c5, which
 * has no row. Meanwhile it records each catalogRows value the home view model's state publishes.
 * The collector runs on Dispatchers.Unconfined, so it starts at once in the caller's thread rather
 * than waiting for a dispatcher, and it is cancelled after the update returns.
 */
package app.home

import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** With nothing shown, StateUpdateCoroutine shows the first two rows (rows still loading) before all of them. */
@RunWith(RobolectricTestRunner::class)
class HomeRowsPublishTest {

    @Test
    fun aFirstBuildOfTwoRowsShowsBeforeTheFullBuildWhileRowsStillLoad() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        // Four rows, c1 to c4, each with one movie, so every row is non-empty.
        val rows = (1..4).map { n ->
            CatalogRowItem(CatalogRow("org.a", catalogId = "c$n", type = ContentType.MOVIE,
                items = listOf(MetaPreview("tt$n", ContentType.MOVIE, name = "Film $n"))))
        }
        val shown = mutableListOf<List<String>>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { home.uiState.collect { shown += it.catalogRows.map { row -> row.catalogId } } }
        // c5 names a catalog the snapshot has no row for.
        runBlocking { stateUpdateCoroutine(HomeSnapshot(rows, setOf("c5")), home) }
        scope.cancel()
        // distinct() drops repeated emissions. What is left is the state before any rows, then the
        // two-row build, then all four rows.
        assertEquals(listOf(emptyList(), listOf("c1", "c2"), listOf("c1", "c2", "c3", "c4")), shown.distinct())
    }
}
