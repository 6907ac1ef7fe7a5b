package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.CollectionFolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The collections editor's view model (CollectionsEditorScreen): holds the folders in their order and moves one
 * a place up or down (IndexedEditorAction). Nothing in the code loads the folders yet, so the list starts empty.
 */
@HiltViewModel
class CollectionsEditorViewModel @Inject constructor() : ViewModel() {
    /** The editor's whole state; [folders] is its folder list. */
    val stateFlow = MutableStateFlow(CollectionsEditorState())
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
}
