package grid

/** A lazy grid's key at an index: [itemKey] of the item there. */
class IndexKeyLambda(
    private val itemKey: (Any?) -> Any,
    private val items: List<*>,
    @Suppress("unused") private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = itemKey(items[index])
}
