package app.ui

import androidx.lifecycle.ViewModel
import com.sysalin.tv.data.local.CollectionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The collections screen's view model: the list it shows ([state]), loaded from the profile's [store]
 * (CollectionLoadCoroutine) and changed in memory (CollectionTask).
 */
@HiltViewModel
class CollectionViewModel @Inject constructor(
    val store: CollectionStore,
) : ViewModel() {
    val state = MutableStateFlow(CollectionsListState())
}
