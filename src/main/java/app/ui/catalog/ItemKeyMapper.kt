package app.ui.catalog

/** Key of a grid item (app.ui.detail.MultiLambda kind 16, kind 2), written from its use: the item's text, as no line names its type. */
class ItemKeyMapper(@Suppress("unused") private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.toString()
}
