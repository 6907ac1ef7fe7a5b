package app.ui.detail

/** Long press of a poster in search's MetaPreviewItem (kind 2): hands the item's index to [onLongClick]. */
class DetailLongPressAction(
    private val index: Int,
    private val kind: Int,
    private val onLongClick: (Any?) -> Any?,
) : () -> Unit {
    override fun invoke() {
        onLongClick(index)
    }
}
