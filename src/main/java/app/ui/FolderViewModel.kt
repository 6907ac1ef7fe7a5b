package app.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.AddonRepository
import app.catalog.CatalogLoaded
import app.catalog.CatalogRepository
import com.sysalin.tv.data.local.CollectionStore
import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.MetaPreview
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch

/** A folder's title and its titles, each with the base URL of the addon it came from. */
data class FolderState(val title: String = "", val items: List<Pair<MetaPreview, String>> = emptyList())

/**
 * The folder page of the folder_detail route (collectionId, folderId): the folder's title and the titles of its
 * addon catalog sources (each catalog's first page, from the installed addon that serves it), in the sources'
 * order; sources of other kinds give none, as no request for them is in the code.
 */
@HiltViewModel
class FolderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: CollectionStore,
    addonRepository: AddonRepository,
    catalogRepository: CatalogRepository,
) : ViewModel() {
    private val collectionId: String? = savedStateHandle.get<String>("collectionId")
    private val folderId: String? = savedStateHandle.get<String>("folderId")

    val state = MutableStateFlow(FolderState())

    init {
        viewModelScope.launch {
            val folder = store.collections.first().firstOrNull { it.id == collectionId }?.folders?.firstOrNull { it.id == folderId }
                ?: return@launch
            state.value = FolderState(folder.title)
            val addons = addonRepository.installedAddons.first()
            val items = folder.sources.filterIsInstance<AddonCatalogCollectionSource>().flatMap { source ->
                val addon = addons.firstOrNull { it.id == source.addonId } ?: return@flatMap emptyList()
                val catalog = addon.catalogs.firstOrNull { it.id == source.catalogId && it.apiType == source.type }
                val event = catalogRepository.getCatalog(addon.baseUrl, addon.id, addon.displayName, source.catalogId,
                    catalog?.name.orEmpty(), source.type, source.genre?.let { mapOf("genre" to it) }.orEmpty()).last()
                (event as? CatalogLoaded)?.data?.items.orEmpty().map { it to addon.baseUrl }
            }
            state.value = FolderState(folder.title, items)
        }
    }
}
