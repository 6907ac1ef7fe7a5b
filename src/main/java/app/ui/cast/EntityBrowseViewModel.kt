package app.ui.cast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tmdb.EntityKind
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
 * TMDB is off: a company's movies and shows (the source's type first) and a network's shows, most popular first
 * (TMDB's discover, as the pending app.tmdb.MediaCatalogLoader lists them), or a collection's parts.
 */
@HiltViewModel
class EntityBrowseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tmdbMetadataService: TmdbMetadataService,
    private val tmdbSettingsDataStore: TmdbSettingsDataStore,
) : ViewModel() {
    private val kind: String = savedStateHandle.get<String>("entityKind").orEmpty()
    private val entityId: Int? = savedStateHandle.get<String>("entityId")?.toIntOrNull()
    private val sourceType: String = savedStateHandle.get<String>("sourceType").orEmpty()

    val uiState = MutableStateFlow(CastUiState(savedStateHandle.get<String>("entityName").orEmpty()))

    init {
        viewModelScope.launch {
            val settings = tmdbSettingsDataStore.settings.first()
            val titles = entityId?.takeIf { settings.enabled }?.let { id ->
                runCatching { load(id, settings.language) }.getOrNull()
            }.orEmpty()
            val credits = titles.mapNotNull { (type, title) ->
                val id = title.id ?: return@mapNotNull null
                val name = (title.title ?: title.name)?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                CastCredit("$type:$id", type, id, name)
            }.distinctBy { it.key }
            uiState.update { it.copy(credits = credits, isLoading = false) }
        }
    }

    private suspend fun load(id: Int, language: String): List<Pair<String, TmdbTitle>> {
        val api = tmdbMetadataService.api
        if (kind == "collection") {
            return api.getCollectionDetails(id, API_KEY, language).body()?.parts.orEmpty().map { "movie" to it }
        }
        val mediaTypes = when {
            kind == EntityKind.NETWORK.key -> listOf("tv")
            sourceType == "movie" -> listOf("movie", "tv")
            else -> listOf("tv", "movie")
        }
        val filter = if (kind == EntityKind.NETWORK.key) "with_networks" else "with_companies"
        return mediaTypes.flatMap { type ->
            api.discover(type, API_KEY, language, mapOf(filter to id.toString(), "sort_by" to "popularity.desc"), 1)
                .body()?.results.orEmpty().map { type to it }
        }
    }

    private companion object {
        const val API_KEY = "YOUR_TMDB_API_KEY"
    }
}
