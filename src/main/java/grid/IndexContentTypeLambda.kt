package grid

/** A lazy grid's content type at an index: the class of the item there. */
class IndexContentTypeLambda(
    private val items: List<*>,
    @Suppress("unused") private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.name
}
