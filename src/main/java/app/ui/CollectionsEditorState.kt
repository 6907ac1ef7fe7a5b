package app.ui

import com.sysalin.tv.domain.model.CollectionFolder

/**
 * The collections editor's screen state: its [folders] (in order; the last one's index is
 * folders.size - 1), and whether the editor is still loading them ([isLoading]: nothing is
 * focused while it is).
 */
data class CollectionsEditorState(
    val folders: List<CollectionFolder> = emptyList(),
    val isLoading: Boolean = false,
)
