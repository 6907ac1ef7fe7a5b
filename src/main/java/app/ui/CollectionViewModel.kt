package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addons.ui.runAfterDelay
import app.sync.CatalogSyncWorker
import com.sysalin.tv.data.local.CollectionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The collections screen's view model: the list it shows ([state]), loaded from the profile's [store]
 * (CollectionLoadCoroutine); its changes (CollectionTask, [moveCollection]) are stored there and pushed ([syncWorker]).
 */
@HiltViewModel
class CollectionViewModel @Inject constructor(
    val store: CollectionStore,
    val syncWorker: CatalogSyncWorker,
) : ViewModel() {
    val state = MutableStateFlow(CollectionsListState())

    /** The row whose edit button takes the focus once the list changed (a row moved to either end, a deleted row's neighbour; "": the new-collection card). */
    var focusId: String? = null

    /** Whether the list was changed since it loaded, as the first commit's moveCollectionUp marks it (nothing reads it yet). */
    val pendingChanges = PendingChanges()

    class PendingChanges {
        var changed = false
            private set

        fun markChanged() {
            changed = true
        }
    }

    init {
        viewModelScope.launch { store.collections.collect { list -> state.update { it.copy(collections = list) } } }
    }

    /** Moves the collection at [from] a place up or down to [to] (the first commit's moveCollectionUp); a move past either end changes nothing. */
    fun moveCollection(from: Int, to: Int) {
        val list = state.value.collections
        if (from !in list.indices || to !in list.indices) return
        if (to == 0 || to == list.lastIndex) focusId = list[from].id
        syncWorker.scope.launch { moveCollectionUp(this@CollectionViewModel, maxOf(from, to)); syncWorker.runAfterDelay() }
    }
}
