package app.ui

/** Moves the folder at [index] one place up (kind 5) or down (kind 6) in the collections editor. */
class IndexedEditorAction(
    val viewModel: CollectionsEditorViewModel,
    val index: Int,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 5) viewModel.moveFolderUp(index) else viewModel.moveFolderDown(index)
    }
}
