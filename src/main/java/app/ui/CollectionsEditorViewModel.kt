package app.ui

import androidx.lifecycle.ViewModel
import com.sysalin.tv.domain.model.CollectionFolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The collections editor's view model (CollectionsEditorScreen): holds the folders in their order and moves one
 * a place up or down (IndexedEditorAction). Nothing in the code loads the folders yet, so the list starts empty.
 */
@HiltViewModel
class CollectionsEditorViewModel @Inject constructor() : ViewModel() {
    private val mutableFolders = MutableStateFlow<List<CollectionFolder>>(emptyList())
    val folders: StateFlow<List<CollectionFolder>> = mutableFolders.asStateFlow()

    fun moveFolderUp(index: Int) = moveFolder(index, index - 1)

    fun moveFolderDown(index: Int) = moveFolder(index, index + 1)

    /** A move past either end of the list changes nothing. */
    private fun moveFolder(from: Int, to: Int) {
        val folders = mutableFolders.value
        if (from !in folders.indices || to !in folders.indices) return
        mutableFolders.value = folders.toMutableList().apply { add(to, removeAt(from)) }
    }
}
