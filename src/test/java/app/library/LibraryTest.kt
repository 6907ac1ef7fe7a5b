package app.library

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.catalog.CatalogId
import app.ui.DeferredAction
import com.richflix.tv.R
import app.home.HomeViewModel
import app.catalog.TraktRequestRunner
import app.home.dispatchItemAction
import app.library.ui.LibraryViewModel
import app.library.ui.LibraryWatchedFilter
import app.library.ui.TypeTab
import app.ui.screens.ReceiverActionFunction
import com.sysalin.tv.domain.model.LibraryListTab
import kotlinx.coroutines.flow.update
import lists.TraktListManagementCapabilities
import app.ui.settings.ApiKeyField
import com.sysalin.tv.MainActivity
import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto
import com.sysalin.tv.data.remote.dto.trakt.TraktMovieDto
import com.sysalin.tv.data.remote.dto.trakt.TraktSearchResultDto
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import com.sysalin.tv.awaitUntil

/** What a home card's save puts in the library, and how the library route orders and filters it. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val home = ViewModelProvider(activity)[HomeViewModel::class.java]
    private val library by lazy { ViewModelProvider(activity)[LibraryViewModel::class.java] }

    /**
     * The library's one local sort is newest saved first; saving a saved item again puts it first with its new
     * details (the sync merge), an item of another type under the same id is an item of its own, and each profile
     * keeps its own library.
     */
    @Test
    fun savesShowNewestFirstASecondSaveMovesTheItemUpAndEachProfileKeepsItsOwn() = runBlocking {
        dispatchItemAction(home, "tt1", "One", null, "movie", null)
        dispatchItemAction(home, "kitsu:2", "Two", null, "anime", null)
        dispatchItemAction(home, "tt3", "Three", "http://127.0.0.1/p.jpg", "series", null)
        dispatchItemAction(home, "tt1", "One again", null, "movie", null)
        dispatchItemAction(home, "tt1", "One, the series", null, "series", null)
        awaitUntil { library.uiState.value.visibleItems.size == 4 }
        val shown = library.uiState.value.visibleItems
        assertEquals(listOf("tt1", "tt1", "tt3", "kitsu:2"), shown.map { it.id })
        assertEquals(listOf("One, the series", "One again", "Three", "Two"), shown.map { it.name })
        assertEquals(listOf("all", "series", "movie", "anime"), library.uiState.value.availableTypeTabs.map { it.key })

        library.profileRepository.setActiveProfile(2)
        awaitUntil { library.uiState.value.visibleItems.isEmpty() }
        assertEquals(emptyList<String>(), library.uiState.value.visibleItems.map { it.id })
        ApiKeyField.saveItem(home, MetaPreview("tt9", ContentType.MOVIE, name = "Nine"))
        ApiKeyField.removeItem(home, MetaPreview("tt1", ContentType.SERIES, name = "One, the series"))
        awaitUntil { library.uiState.value.visibleItems.isNotEmpty() }
        library.profileRepository.setActiveProfile(1)
        awaitUntil { library.uiState.value.visibleItems.size == 4 }
        assertEquals(listOf("tt1", "tt1", "tt3", "kitsu:2"), library.uiState.value.visibleItems.map { it.id })
    }

    /**
     * A cloud entry with no playable files (the first commit's DeferredAction kind 2) shows its message, which the
     * first commit's StateCollectorLambda (kind 8) clears after a moment.
     */
    @Test
    fun aCloudEntryWithNoFilesShowsAMessageThatClearsItself() {
        DeferredAction(CatalogId("c1"), library, {}, mutableStateOf(CatalogId("")))()
        assertEquals(activity.getString(R.string.cloud_library_no_playable_files), library.uiState.value.transientMessage)
        awaitUntil { library.uiState.value.transientMessage == null }
        assertEquals(null, library.uiState.value.transientMessage)
    }

    /** A type tab narrows the items and the genres and years on offer; a genre or year no longer on offer is dropped. */
    @Test
    fun theTypeTabNarrowsTheItemsAndTheFiltersOnOffer() {
        ApiKeyField.saveItem(home, MetaPreview("tt1", ContentType.MOVIE, name = "One", genres = listOf("Drama"), releaseInfo = "1999"))
        ApiKeyField.saveItem(home, MetaPreview("tt2", ContentType.SERIES, name = "Two", genres = listOf("Comedy"), releaseInfo = "2010-2012"))
        ApiKeyField.saveItem(home, MetaPreview("tt3", ContentType.MOVIE, name = "Three", genres = listOf("Comedy"), releaseInfo = "n/a"))
        awaitUntil { library.uiState.value.visibleItems.size == 3 }
        val all = library.uiState.value
        assertEquals(listOf("Comedy", "Drama") to listOf("2010", "1999"), all.availableGenres to all.availableYears)

        val comedy = library.deriveState(all.copy(selectedGenre = "Comedy", selectedYear = "2010"))
        assertEquals(listOf("tt2"), comedy.visibleItems.map { it.id })
        val movies = library.deriveState(comedy.copy(selectedTypeTab = TypeTab("movie", "movie")))
        assertEquals(listOf("Comedy", "Drama") to listOf("1999"), movies.availableGenres to movies.availableYears)
        assertEquals(Triple("Comedy", null, listOf("tt3")), Triple(movies.selectedGenre, movies.selectedYear, movies.visibleItems.map { it.id }))
        // Nothing is marked watched, so the watched filter shows nothing and the unwatched one everything.
        assertEquals(emptyList<String>(), library.deriveState(movies.copy(selectedWatchedFilter = LibraryWatchedFilter.WATCHED)).visibleItems.map { it.id })
    }

    /**
     * The manage-lists dialog's actions (ReceiverActionFunction; no screen builds it yet): it opens on the first
     * personal list, a list editor with a blank name is refused, and a delete goes to Trakt, which no sign-in reaches
     * here, so it fails with the request's message.
     */
    @Test
    fun theListEditorRefusesABlankNameAndADeleteFailsWithoutTrakt() {
        val watchlist = LibraryListTab("w", "Watchlist", LibraryListTab.Type.WATCHLIST)
        val mine = LibraryListTab("p1", "Mine", LibraryListTab.Type.PERSONAL, listId = "11")
        library.uiState.update {
            it.copy(isTrackingAuthenticated = true, listManagement = TraktListManagementCapabilities(true), listTabs = listOf(watchlist, mine))
        }
        ReceiverActionFunction(library, 15).invoke()
        assertEquals(true to "p1", library.uiState.value.showManageDialog to library.uiState.value.manageSelectedListKey)
        ReceiverActionFunction(library, 17).invoke()
        ReceiverActionFunction(library, 22).invoke()
        assertEquals("Enter a list name.", library.uiState.value.transientMessage)
        ReceiverActionFunction(library, 23).invoke()
        ReceiverActionFunction(library, 21).invoke()
        awaitUntil { library.uiState.value.listEditorError != null }
        assertEquals("The Trakt request failed." to false, library.uiState.value.listEditorError to library.uiState.value.pendingOperation)
    }

    /** With a Trakt sign-in, the movies watched on Trakt count as watched (the Trakt repository through SafeFetchLambda). */
    @Test
    fun aMovieWatchedOnTraktShowsUnderTheWatchedFilter() {
        val asked = mutableListOf<String>()
        val api = object : TraktApi {
            override suspend fun getWatchedMovies(accessToken: String): Response<List<TraktSearchResultDto>> {
                asked += accessToken
                return Response.success(listOf(TraktSearchResultDto(movie = TraktMovieDto(ids = TraktIdsDto(imdb = "tt2")))))
            }
            override suspend fun getUserListItems(accessToken: String, user: String, listId: String, type: String, page: Int, orderBy: String?, orderDirection: String?) = TODO()
            override suspend fun getHiddenItems(accessToken: String, section: String, type: String, page: Int, limit: Int) = TODO()
            override suspend fun deleteList(accessToken: String, listId: String) = TODO()
            override suspend fun reorderLists(accessToken: String, body: Map<String, List<*>>) = TODO()
            override suspend fun getPlayback(accessToken: String, type: String, startAt: String, endAt: String) = TODO()
            override suspend fun getMovieComments(apiKey: String, id: String, sort: String, page: Int, limit: Int) = TODO()
            override suspend fun getShowComments(apiKey: String, id: String, sort: String, page: Int, limit: Int) = TODO()
            override suspend fun getEpisodeComments(apiKey: String, id: String, season: Int, episode: Int, sort: String, page: Int, limit: Int) = TODO()
            override suspend fun searchById(apiKey: String, idType: String, id: String, type: String) = TODO()
        }
        home.libraryRepository.requestRunner = TraktRequestRunner(api, "token")
        ApiKeyField.saveItem(home, MetaPreview("tt1", ContentType.MOVIE, name = "One"))
        ApiKeyField.saveItem(home, MetaPreview("tt2", ContentType.MOVIE, name = "Two"))
        var state = library.uiState.value
        awaitUntil { state = library.uiState.value; state.visibleItems.size == 2 && "tt2" in state.watchedMovieIds }
        assertEquals(listOf("Bearer token"), asked)
        assertEquals(listOf("tt2"), library.deriveState(state.copy(selectedWatchedFilter = LibraryWatchedFilter.WATCHED)).visibleItems.map { it.id })
    }
}
