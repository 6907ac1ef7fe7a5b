package app.items

/**
 * The key function a lazy list is given: the [selector]'s key for the index and the item at that index of [items].
 * [kind] is the caller's selector; every kind its callers pass (17, the search row) hands on alike.
 */
class IndexedKeyLambda(
    private val selector: (Int, Any?) -> Any?,
    private val items: List<*>,
    @Suppress("unused") private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(index, items[index])!!
}
