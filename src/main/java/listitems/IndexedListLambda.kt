package listitems

/**
 * A lazy list's key or content type by index, merged by [kind] (written from app.ui.detail.Delayer's kind 0): 19
 * is what [keyOf] gives for the index and its item; 20 the content type, one for all items, as no line names
 * their types.
 */
class IndexedListLambda(
    private val items: List<*>,
    private val kind: Int,
    private val keyOf: ((Int, Any?) -> Any?)? = null,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        19 -> keyOf!!(index, items[index])!!
        20 -> "item"
        else -> throw IllegalArgumentException("IndexedListLambda kind $kind")
    }
}
