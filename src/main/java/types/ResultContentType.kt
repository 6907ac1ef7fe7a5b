package types

/** Content type of a search result at an index (ComposeLambda's last kind): the result's class. */
class ResultContentType(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
