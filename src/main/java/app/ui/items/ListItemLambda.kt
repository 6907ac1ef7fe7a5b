package app.ui.items

/**
 * A lazy row's key or content type by index, merged by [kind] (written from app.ui.detail.LazyRowContent): 26 is
 * what [keyOf] gives for the index and its item; 27 the content type, one for all the row's cards, as no line
 * names their types.
 */
class ListItemLambda(
    private val items: List<*>,
    private val kind: Int,
    private val keyOf: ((Int, Any?) -> Any?)? = null,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        26 -> keyOf!!(index, items[index])!!
        27 -> "card"
        else -> throw IllegalArgumentException("ListItemLambda kind $kind")
    }
}
