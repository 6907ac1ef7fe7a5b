package rows

/** Content type of an option row's item at an index (ComposeLambda kind 0): the item's class. */
class RowContentType(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
