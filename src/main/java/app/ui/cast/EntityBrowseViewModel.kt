/*
 * Loads the titles of one TMDB entity for the browse route and publishes them in uiState. The
 * route arguments are read once. A single launch then reads the TMDB settings and fetches either a
 * collection's parts or MediaCatalogLoader's rails. Each title becomes a CastCredit, duplicate
 * keys are dropped, and loading ends. A failed fetch leaves an empty list.
 */
package app.ui.cast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tmdb.CatalogRepository
import app.tmdb.EntityKind
import app.tmdb.MediaCatalogLoader
import app.tmdb.TmdbMetadataService
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.remote.api.TmdbTitle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The titles of the tmdb_entity_browse route's entity (entityKind, entityId, entityName, sourceType), nothing while
 * TMDB is off: a company's movies and shows (the source's type first) and a network's shows, as
 * app.tmdb.MediaCatalogLoader lists them, or a collection's parts.
 */
@HiltViewModel
class EntityBrowseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tmdbMetadataService: TmdbMetadataService,
    private val tmdbSettingsDataStore: TmdbSettingsDataStore,
    private val catalogRepository: CatalogRepository,
) : ViewModel() {
    /**
     * A missing entityKind becomes an empty string, which is not "collection", so it falls through
     * to the EntityKind lookup.
     */
    private val kind: String = savedStateHandle.get<String>("entityKind").orEmpty()
    /**
     * This is null when the argument is missing or not a number (e.g. "abc"), and a null id skips
     * every fetch.
     */
    private val entityId: Int? = savedStateHandle.get<String>("entityId")?.toIntOrNull()
    private val sourceType: String = savedStateHandle.get<String>("sourceType").orEmpty()

    /**
     * The state starts with the route's name and CastUiState's default isLoading of true.
     */
    val uiState = MutableStateFlow(CastUiState(savedStateHandle.get<String>("entityName").orEmpty()))

    init {
        viewModelScope.launch {
            // Settings are read only once, so a later change to them does not reload the page.
            val settings = tmdbSettingsDataStore.settings.first()
            // The id is null while TMDB is off, so both branches yield an empty list and loading
            // still ends.
            val id = entityId?.takeIf { settings.enabled }
            val credits = if (id != null && kind == "collection") {
                // runCatching turns a failed fetch into an empty list. Parts without an id or
                // without a non-blank title or name are dropped, and every part is typed as a
                // movie.
                runCatching { collectionParts(id, settings.language) }.getOrNull().orEmpty().mapNotNull { title ->
                    val partId = title.id ?: return@mapNotNull null
                    val name = (title.title ?: title.name)?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    CastCredit("movie:$partId", "movie", partId, name)
                }
            } else {
                // A kind matching no EntityKind key gives null, which skips the loader.
                val entityKind = EntityKind.entries.firstOrNull { it.key == kind }
                // runCatching turns a failed load into null, so no header or rails are used.
                val data = if (id == null || entityKind == null) null else runCatching {
                    MediaCatalogLoader(catalogRepository, settings.language, sourceType, entityKind, id, uiState.value.name).load()
                }.getOrNull()
                // The header's name, when the loader returns one, replaces the name from the
                // route.
                data?.header?.let { header -> uiState.update { it.copy(name = header.name) } }
                // Rail items become credits keyed by media path and id. For example, item
                // "tmdb:42" on a "tv" rail gets key "tv:42" and id 42.
                data?.rails.orEmpty().flatMap { rail ->
                    rail.items.map { CastCredit("${rail.mediaType.path}:${it.id}", rail.mediaType.path, it.id.removePrefix("tmdb:").toInt(), it.name) }
                }
            }.distinctBy { it.key }
            // distinctBy keeps the first credit for any repeated key, so a title on two rails
            // shows once. isLoading turns false even when the list is empty.
            uiState.update { it.copy(credits = credits, isLoading = false) }
        }
    }

    /**
     * A response without a body or without parts gives an empty list.
     */
    private suspend fun collectionParts(id: Int, language: String): List<TmdbTitle> =
        tmdbMetadataService.api.getCollectionDetails(id, API_KEY, language).body()?.parts.orEmpty()

    private companion object {
        const val API_KEY = "YOUR_TMDB_API_KEY"
    }
}
