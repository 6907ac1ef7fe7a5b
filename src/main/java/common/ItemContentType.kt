package common

/** Content type of a poster row's item at an index (ComposeLambda kind 6): the item's class. */
class ItemContentType(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
