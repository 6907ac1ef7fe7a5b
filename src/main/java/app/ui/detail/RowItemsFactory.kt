package app.ui.detail

/**
 * The per-index content type of a lazy `items(list)` call that gives no content type: the item at
 * [index] is looked up (an index outside the list throws, as the list read does) and the default
 * type, null, is returned. [kind] tells the call sites apart; every kind behaves the same.
 */
class RowItemsFactory(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
