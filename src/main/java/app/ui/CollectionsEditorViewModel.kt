package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import app.addons.ui.runAfterDelay
import app.catalog.AddonRepository
import app.sync.CatalogSyncWorker
import com.sysalin.tv.data.local.CollectionStore
import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The collections editor's view model (CollectionsEditorScreen) for the route's collectionId (none: a new
 * collection): its title and folders in their order (from the store), the installed addons' catalogs a folder can
 * take as a source; moves a folder a place up or down (IndexedEditorAction) and saves the collection to the store.
 */
@HiltViewModel
class CollectionsEditorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val store: CollectionStore,
    addonRepository: AddonRepository,
    private val syncWorker: CatalogSyncWorker,
) : ViewModel() {
    private val collectionId: String = savedStateHandle.get<String>("collectionId") ?: UUID.randomUUID().toString()

    /** The editor's whole state; [folders] is its folder list. */
    val stateFlow = MutableStateFlow(CollectionsEditorState(isLoading = true))

    val title = MutableStateFlow("")

    /** The collection as stored when the editor opened (null for a new one); a save keeps its other settings. */
    private var saved: Collection? = null

    init {
        viewModelScope.launch {
            store.collections.first().firstOrNull { it.id == collectionId }?.let { saved ->
                this@CollectionsEditorViewModel.saved = saved
                title.value = saved.title
                stateFlow.update {
                    it.copy(folders = saved.folders, backdropImageUrl = saved.backdropImageUrl, pinToTop = saved.pinToTop,
                        focusGlowEnabled = saved.focusGlowEnabled, viewMode = saved.viewMode, showAllTab = saved.showAllTab)
                }
            }
            val catalogs = addonRepository.installedAddons.first().filter { it.enabled }.flatMap { addon ->
                addon.catalogs.map { AvailableCatalog(addon.id, addon.displayName, it.apiType, it.id, it.name, emptyList(), false) }
            }
            stateFlow.update { it.copy(availableCatalogs = catalogs, isLoading = false) }
        }
    }

    /** Adds an empty folder named [title] at the end. */
    fun addFolder(title: String) {
        stateFlow.update { state -> state.copy(folders = state.folders + CollectionFolder(UUID.randomUUID().toString(), title)) }
    }

    /** Adds [catalog] as a source of the last folder (a first folder when there is none). */
    fun addCatalog(catalog: AvailableCatalog, folderName: String) {
        if (stateFlow.value.folders.isEmpty()) addFolder(folderName)
        stateFlow.update { state ->
            val last = state.folders.last()
            val source = AddonCatalogCollectionSource(catalog.addonId, catalog.type, catalog.catalogId)
            state.copy(folders = state.folders.dropLast(1) + last.copy(sources = last.sources + source))
        }
    }

    /** Drops the folder with [id]. */
    fun removeFolder(id: String) {
        stateFlow.update { state -> state.copy(folders = state.folders.filter { it.id != id }) }
    }

    /** Saves the collection under its id, its title [fallbackTitle] while none is typed; the stored collections are then pushed (CatalogSyncWorker). */
    fun save(fallbackTitle: String) {
        val title = title.value.ifBlank { fallbackTitle }
        val state = stateFlow.value
        val collection = saved?.copy(title = title, folders = state.folders) ?: Collection(collectionId, title, folders = state.folders)
        syncWorker.scope.launch {
            store.save(collection.copy(backdropImageUrl = state.backdropImageUrl, pinToTop = state.pinToTop,
                focusGlowEnabled = state.focusGlowEnabled, viewMode = state.viewMode, showAllTab = state.showAllTab))
            syncWorker.runAfterDelay()
        }
    }
    val folders: StateFlow<List<CollectionFolder>> =
        stateFlow.map { it.folders }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun moveFolderUp(index: Int) = moveFolder(index, index - 1)

    fun moveFolderDown(index: Int) = moveFolder(index, index + 1)

    /** A move past either end of the list changes nothing. */
    private fun moveFolder(from: Int, to: Int) {
        stateFlow.update { state ->
            val folders = state.folders
            if (from !in folders.indices || to !in folders.indices) return
            state.copy(folders = folders.toMutableList().apply { add(to, removeAt(from)) })
        }
    }

    /** Called after a source of the folder being edited changed (SwitchLambda2 kind 0); no line shows more to do. */
    fun onFolderEdited() {}

    /** Sets hide title on the folder being edited; nothing changes when none is. */
    fun updateHideTitle(hideTitle: Boolean) {
        stateFlow.update { state ->
            val folder = state.editingFolder ?: return@update state
            state.copy(editingFolder = folder.copy(hideTitle = hideTitle))
        }
    }

    /** Sets focus GIF on the folder being edited; nothing changes when none is. */
    fun updateFocusGifEnabled(focusGifEnabled: Boolean) {
        stateFlow.update { state ->
            val folder = state.editingFolder ?: return@update state
            state.copy(editingFolder = folder.copy(focusGifEnabled = focusGifEnabled))
        }
    }

    companion object {
        /** The genre a source of [catalog] takes for the picked [value] (SwitchLambda2 kind 0): the value itself. */
        fun resolveCatalogValue(catalog: AvailableCatalog, value: String): String? = value
    }
}
