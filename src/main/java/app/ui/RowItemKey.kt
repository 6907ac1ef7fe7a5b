package app.ui

/** The key of a row's item (ProfileScreenLambda kind 1), written from its use: the row's key and the position. */
class RowItemKey(
    private val rowKey: String,
    @Suppress("unused") private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        items[index]
        return "${rowKey}_$index"
    }
}
