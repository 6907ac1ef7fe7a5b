package keys

/** Key of the list item at an index (ComposeLambda's last kind): [keyOf] of the item. */
class KeyedItemLambda(
    private val keyOf: (Any?) -> Any,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}
