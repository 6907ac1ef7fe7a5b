package app.account

/** A lazy list's key callback (app.ui.detail.MultiLambda kind 1), written from its use: [selector]'s key of the item at the index. */
class ItemKeyLambda(
    private val selector: (Int, Any?) -> Any?,
    private val items: List<*>,
    @Suppress("unused") private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(index, items[index])!!
}
