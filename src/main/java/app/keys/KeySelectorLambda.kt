package app.keys

/**
 * Key functions of lazy lists, given the item's index and the item (handed on by app.items.IndexedKeyLambda), merged
 * into one class by [kind]. Written from its use (no caller reads a key back): kind 15, the search row's key, is the
 * item's index, unique in its list.
 */
class KeySelectorLambda(private val kind: Int) : (Int, Any?) -> Any? {
    override fun invoke(index: Int, item: Any?): Any? = when (kind) {
        15 -> index
        else -> throw IllegalArgumentException("KeySelectorLambda kind $kind")
    }
}
