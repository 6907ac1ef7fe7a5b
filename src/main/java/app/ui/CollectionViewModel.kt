package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.CollectionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The collections screen's view model: the list it shows ([state]), loaded from the profile's [store]
 * (CollectionLoadCoroutine) and changed in memory (CollectionTask, [moveCollection]).
 */
@HiltViewModel
class CollectionViewModel @Inject constructor(
    val store: CollectionStore,
) : ViewModel() {
    val state = MutableStateFlow(CollectionsListState())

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

    /** Moves the collection at [from] to [to]; a move past either end changes nothing. */
    fun moveCollection(from: Int, to: Int) {
        state.update { state ->
            val list = state.collections
            if (from !in list.indices || to !in list.indices) return
            state.copy(collections = list.toMutableList().apply { add(to, removeAt(from)) })
        }
    }
}
