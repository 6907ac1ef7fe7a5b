package app.ui.catalog

/** A lazy grid's key callback (app.ui.detail.MultiLambda kind 16), written from its use: [keyOf] the item at the index. */
class CreateLambda(
    private val keyOf: (Any?) -> Any,
    private val items: List<*>,
    @Suppress("unused") private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}
