package app.ui

import androidx.compose.runtime.MutableState

/**
 * A folder row's click in the collections editor (CollectionEditorLambda kind 2): puts [folder] in [folderState],
 * the folder being edited. [viewModel] is held but nothing in the code says what the click asks of it.
 */
class FolderActionLambda(
    val folder: Any?,
    val viewModel: CollectionsEditorViewModel,
    val folderState: MutableState<Any?>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        folderState.value = folder
    }
}
