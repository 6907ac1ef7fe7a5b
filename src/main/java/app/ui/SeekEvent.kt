package app.ui

/** Moves the collection at [index] one place up (kind 0) or down (kind 1) on the collections page. */
class SeekEvent(val viewModel: CollectionViewModel, val index: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.moveCollection(index, if (kind == 0) index - 1 else index + 1)
    }
}
