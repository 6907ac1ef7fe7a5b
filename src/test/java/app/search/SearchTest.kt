package app.search

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.serve
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.awaitUntil

/** The search route's view model as the started program builds it: paging a result row, and the recent searches. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /** Pages of the search catalog, by the skip the request names (none for the first page). */
    private val pages = mapOf(
        "" to listOf("a1", "a2", "a3"),
        "&skip=3" to listOf("b1", "a3", "b2"),
        "&skip=5" to emptyList(),
    )
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/s/manifest.json", """{"id":"org.s","name":"S","version":"1","resources":["catalog"],
            "catalogs":[{"type":"movie","id":"find","name":"Find","extra":[{"name":"search","isRequired":true},{"name":"skip"}]}]}""")
        createContext("/s/catalog/movie/find/") { exchange ->
            val skip = exchange.requestURI.path.substringAfter("search=dune").removeSuffix(".json")
            val metas = pages.getValue(skip).joinToString(",") { """{"id":"$it","type":"movie","name":"$it"}""" }
            val body = """{"metas":[$metas]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // A browsable addon: each catalog page answers one item named after the page's path (type, id and extras).
        serve("/d/manifest.json", """{"id":"org.d","name":"D","version":"1","resources":["catalog"],"catalogs":[
            {"type":"movie","id":"pop","name":"Pop","extra":[{"name":"genre","options":["Drama","Comedy"]},{"name":"skip"}]},
            {"type":"movie","id":"look","name":"Look","extra":[{"name":"search","isRequired":true}]},
            {"type":"series","id":"tv","name":"TV"}]}""")
        createContext("/d/catalog/") { exchange ->
            val page = exchange.requestURI.path.removePrefix("/d/catalog/").removeSuffix(".json")
            val body = """{"metas":[{"id":"$page","type":"movie","name":"$page"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // A search catalog with one released title and one not yet released.
        serve("/u/manifest.json", """{"id":"org.u","name":"U","version":"1","resources":["catalog"],
            "catalogs":[{"type":"movie","id":"new","name":"New","extra":[{"name":"search","isRequired":true}]}]}""")
        serve("/u/catalog/movie/new/search=dune.json", """{"metas":[{"id":"old","type":"movie","name":"Old","releaseInfo":"1984"},
            {"id":"soon","type":"movie","name":"Soon","releaseInfo":"2999"}]}""")
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun startedSearch(addon: String = "s"): SearchViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/$addon/manifest.json") }
        return ViewModelProvider(activity)[SearchViewModel::class.java]
    }

    private fun SearchViewModel.row() = uiState.value.catalogRows.single()

    /** A row's next page starts after the items it holds and adds only new ids; a page with nothing ends its paging. */
    @Test
    fun loadMoreAsksForThePageAfterTheRowsItemsUntilOneComesBackEmpty() {
        val search = startedSearch()
        search.updateQuery("dune")
        awaitUntil { search.uiState.value.catalogRows.singleOrNull()?.items?.map { it.id } == listOf("a1", "a2", "a3") }
        assertEquals(true, search.row().hasMore)

        search.onEvent(LoadMoreCatalog("find", "org.s", "movie"))
        awaitUntil { search.row().items.size == 5 }
        assertEquals(listOf("a1", "a2", "a3", "b1", "b2"), search.row().items.map { it.id })

        search.onEvent(LoadMoreCatalog("find", "org.s", "movie"))
        awaitUntil { !search.row().hasMore }
        assertEquals(false to 5, search.row().hasMore to search.row().items.size)
    }

    /** A submitted search with results is remembered, newest first; removing one ignores its case. */
    @Test
    fun aSubmittedSearchIsRememberedAndCanBeRemoved() {
        val search = startedSearch()
        search.updateQuery("dune")
        awaitUntil { search.uiState.value.catalogRows.singleOrNull()?.items?.firstOrNull()?.id == "a1" }
        search.onEvent(SubmitSearch)
        awaitUntil { search.uiState.value.recentSearches.isNotEmpty() }
        assertEquals(listOf("dune"), search.uiState.value.recentSearches)

        search.onEvent(RemoveRecentSearch("DUNE"))
        awaitUntil { search.uiState.value.recentSearches.isEmpty() }
        assertEquals(emptyList<String>(), search.uiState.value.recentSearches)
    }

    /** A long-pressed poster's options show its own library and watched state, not the last poster's. */
    @Test
    fun aPostersOptionsShowItsOwnLibraryState() {
        val search = startedSearch()
        val options = search.posterOptions
        search.showItemActions(MetaPreview("tt1", ContentType.MOVIE, name = "One"), null)
        // The save waits for the stores' first answer (the watched state set here gives way to it): a DataStore
        // collector that starts reading while a write is in flight can miss that write.
        options.uiState.update { it.copy(isWatched = true) }
        awaitUntil { !options.uiState.value.isWatched }
        options.toggleLibrary(options.uiState.value)
        awaitUntil { options.uiState.value.isInLibrary }
        assertEquals(true, options.uiState.value.isInLibrary)
        options.dismiss()

        search.showItemActions(MetaPreview("tt2", ContentType.MOVIE, name = "Two"), null)
        assertEquals("tt2" to false, options.uiState.value.target?.id to options.uiState.value.isInLibrary)
    }

    /**
     * Discover offers the catalogs that need no query; a chosen genre reaches the addon as its "genre" extra, another
     * catalog starts without a genre, and the chosen catalog is the one discover opens on the next visit.
     */
    @Test
    fun discoverBrowsesTheChosenCatalogAndGenreAndOpensTheLastChosenCatalogAgain() {
        val search = startedSearch("d")
        fun results() = search.uiState.value.discoverResults.map { it.id }
        awaitUntil { results() == listOf("movie/pop") }
        assertEquals(listOf("movie/pop") to listOf("Pop", "TV"),
            results() to search.uiState.value.discoverCatalogs.map { it.catalogName })
        assertEquals(listOf("Drama", "Comedy"), search.uiState.value.discoverCatalogs[0].genres)

        search.onEvent(ResetFilters("Drama"))
        awaitUntil { results() == listOf("movie/pop/genre=Drama") }
        assertEquals(listOf("movie/pop/genre=Drama"), results())

        val tv = search.uiState.value.discoverCatalogs.single { it.catalogId == "tv" }
        search.onEvent(SelectDiscoverCatalog(tv.key))
        awaitUntil { results() == listOf("series/tv") }
        assertEquals(Triple(listOf("series/tv"), "series", null),
            Triple(results(), search.uiState.value.selectedDiscoverType, search.uiState.value.selectedDiscoverGenre))

        val again = startedSearch("d")
        awaitUntil { again.uiState.value.discoverResults.isNotEmpty() }
        assertEquals(tv.key to listOf("series/tv"),
            again.uiState.value.selectedDiscoverCatalogKey to again.uiState.value.discoverResults.map { it.id })
    }

    /** With "hide unreleased content" on, the search rows leave out the titles not yet released. */
    @Test
    fun hideUnreleasedContentDropsUnreleasedTitlesFromTheResults() {
        val search = startedSearch("u")
        runBlocking { search.layoutPreferenceDataStore.setBoolean(search.layoutPreferenceDataStore.hideUnreleasedContentKey, true) }
        awaitUntil { search.showReleaseDates }
        search.updateQuery("dune")
        awaitUntil { search.uiState.value.catalogRows.singleOrNull()?.items?.any { it.id == "old" } == true }
        assertEquals(listOf("old"), search.row().items.map { it.id })
    }

    /** A series that leaves the watched series is no longer marked watched on the posters. */
    @Test
    fun aSeriesNoLongerWatchedIsNoLongerMarked() {
        val search = startedSearch()
        val watchedSeries = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[HomeViewModel::class.java]
            .watchedSeriesStateHolder
        // Each home's start loads the watched series from its store (none), which can land after a set: set it again.
        awaitUntil { watchedSeries.watchedKeys.value = setOf("ttS"); "ttS" in search.expandedIds.value }
        assertEquals(true, "ttS" in search.expandedIds.value)

        watchedSeries.watchedKeys.value = emptySet()
        awaitUntil { "ttS" !in search.expandedIds.value }
        assertEquals(false, "ttS" in search.expandedIds.value)
    }

    /** A query of two words becomes two keypad words, each with its own digits. */
    @Test
    fun aQueryOfTwoWordsGivesEachWordItsDigits() {
        val digits = mutableStateListOf<String>()
        val words = mutableStateListOf<String>()
        CatalogRowSync(0, "star wars", digits, words, emptyList<TitleSearchKey>(), mutableStateOf(null),
            mutableStateOf(null), mutableStateOf(null)).run()
        assertEquals(listOf("7827", "9277") to listOf("star", "wars"), digits.toList() to words.toList())
    }
}
