package app.ui.shared

/**
 * Key functions of lazy rows, given the item's index and the item, merged by [kind] (written from their uses):
 * kind 20 is app.ui.detail.LazyRowContent's card row, whose items no line names: the index, unique in its row.
 */
class KeyLambda(private val kind: Int) : (Int, Any?) -> Any? {
    override fun invoke(index: Int, item: Any?): Any? = when (kind) {
        20 -> index
        else -> throw IllegalArgumentException("KeyLambda kind $kind")
    }
}
