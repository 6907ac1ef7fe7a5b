package keys

/**
 * Key functions of lazy rows, given the item's index and the item, merged by [kind] (written from their uses):
 * kind 8 is app.ui.detail.Delayer's rows, whose items no line names: the index, unique in its list.
 */
class ItemKeyFactory(private val kind: Int) : (Int, Any?) -> Any? {
    override fun invoke(index: Int, item: Any?): Any? = when (kind) {
        8 -> index
        else -> throw IllegalArgumentException("ItemKeyFactory kind $kind")
    }
}
