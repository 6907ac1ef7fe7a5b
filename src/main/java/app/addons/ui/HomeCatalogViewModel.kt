/*
 * Supplies the home catalog list as a state flow and saves a new catalog order when the user moves
 * an entry. On creation it starts collecting six sources in viewModelScope: installed addons,
 * collections and four layout preferences, passed through CombinedFlowCollector and a
 * BackgroundTask, both given this view model. Each move method reads the current keys from
 * uiState, builds a reordered list, saves it, and only then requests a settings push, so the push
 * follows the saved order.
 */
package app.addons.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.BackgroundTask
import app.sync.HomeCatalogSettingsSyncService
import com.sysalin.tv.data.local.CollectionStore
import com.sysalin.tv.data.local.CombinedFlowCollector
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import app.catalog.AddonRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class HomeCatalogViewModel @Inject constructor(
    val addonRepository: AddonRepository,
    val collectionsDataStore: CollectionStore,
    val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    val homeCatalogSettingsSyncService: HomeCatalogSettingsSyncService,
) : ViewModel() {

    val _uiState = MutableStateFlow(CatalogUiState(emptyList(), true, false))
    val uiState: StateFlow<CatalogUiState> = _uiState.asStateFlow()

    var expandedKeys: Set<String> = emptySet()

    var disabledKeys: Set<String> = emptySet()

    init {
        viewModelScope.launch {
            // Because collectLatest is used, a new combined value cancels any handling of the
            // previous value that is still running.
            val flows = arrayOf<Flow<*>>(
                addonRepository.installedAddons,
                collectionsDataStore.collections,
                layoutPreferenceDataStore.catalogOrder,
                layoutPreferenceDataStore.disabledCatalogKeys,
                layoutPreferenceDataStore.expandedCatalogKeys,
                layoutPreferenceDataStore.catalogGrouping,
            )
            // The combined flow and its collector both work on this view model's state.
            @Suppress("UNCHECKED_CAST")
            CombinedFlowCollector(flows, this@HomeCatalogViewModel, 5)
                .collectLatest(BackgroundTask(16, this@HomeCatalogViewModel, null) as suspend (Any?) -> Unit)
        }
    }

    /**
     * Moves the entry by direction positions, e.g. keys [a, b, c] with b moved by +1 become [a, c,
     * b]; a target outside the list, such as a moved by -1, is ignored.
     */
    fun moveCollection(direction: Int, key: String) {
        val currentKeys = _uiState.value.collections.map { it.key }
        val index = currentKeys.indexOf(key)
        if (index == -1) return

        val newIndex = index + direction
        if (newIndex in 0 until currentKeys.size) {
            val newKeys = currentKeys.toMutableList()
            val item = newKeys.removeAt(index)
            newKeys.add(newIndex, item)

            viewModelScope.launch {
                layoutPreferenceDataStore.saveCatalogOrder(newKeys)
                homeCatalogSettingsSyncService.requestPush()
            }
        }
    }

    /**
     * Only keys starting with "collection_" move, jumping past any collection entries in between
     * and a whole run of adjacent non-collection items sharing one group.
     */
    fun moveCollectionGroup(direction: Int, key: String) {
        if (!key.startsWith("collection_")) return

        val currentItems = _uiState.value.collections
        val sourceIndex = currentItems.indexOfFirst { it.key == key }
        if (sourceIndex == -1) return

        val currentKeys = currentItems.map { it.key }

        // Example: [x1, x2, collection_a, collection_b] with x1 and x2 in one group; moving
        // collection_b by -1 skips collection_a, lands on x2 and widens to x1, so the order
        // becomes [collection_b, x1, x2, collection_a].
        val targetIndex = if (direction < 0) {
            var catIdx = sourceIndex - 1
            while (catIdx >= 0 && currentKeys[catIdx].startsWith("collection_")) catIdx--
            if (catIdx < 0) return
            val targetGroup = currentItems[catIdx].group
            while (catIdx > 0 && !currentKeys[catIdx - 1].startsWith("collection_") && currentItems[catIdx - 1].group == targetGroup) catIdx--
            catIdx
        } else {
            var catIdx = sourceIndex + 1
            while (catIdx < currentKeys.size && currentKeys[catIdx].startsWith("collection_")) catIdx++
            if (catIdx >= currentKeys.size) return
            val targetGroup = currentItems[catIdx].group
            // Since removing the source shifts later indices down by one, inserting at the run's
            // last index places the key just after the run, e.g. [collection_a, x1, x2] becomes
            // [x1, x2, collection_a].
            while (catIdx < currentKeys.lastIndex && !currentKeys[catIdx + 1].startsWith("collection_") && currentItems[catIdx + 1].group == targetGroup) catIdx++
            catIdx
        }

        if (targetIndex == sourceIndex) return

        val newKeys = currentKeys.toMutableList()
        newKeys.removeAt(sourceIndex)
        newKeys.add(targetIndex, key)

        viewModelScope.launch {
            layoutPreferenceDataStore.saveCatalogOrder(newKeys)
            homeCatalogSettingsSyncService.requestPush()
        }
    }
}
