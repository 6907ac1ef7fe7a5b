package app.ui.detail

/** Click of a poster in search's MetaPreviewItem (kind 4): hands the item to [onClick]. */
class DetailOpenAction(
    private val onClick: (Any?) -> Any?,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
