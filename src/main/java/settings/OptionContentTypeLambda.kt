package settings

/** An option list's content type at an index: the class of the option there. */
class OptionContentTypeLambda(
    private val items: List<*>,
    @Suppress("unused") private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.name
}
