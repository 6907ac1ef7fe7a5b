package app.ui.components

/**
 * The key function DetailSectionLambda's list variant hands its items' keys to (written from that use): no line
 * names the items, so an item's key is its index, unique in its list.
 */
object ItemKeySelector : (Int, Any?) -> Any? {
    override fun invoke(index: Int, item: Any?): Any? = index
}

/**
 * A lazy list's key by index, merged by [kind] (written from DetailSectionLambda's list variant): kind 0 is what
 * [selector] gives for the index and its item.
 */
class IndexedItemKey(
    private val items: List<*>,
    private val kind: Int,
    private val selector: (Int, Any?) -> Any?,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        0 -> selector(index, items[index])!!
        else -> throw IllegalArgumentException("IndexedItemKey kind $kind")
    }
}
