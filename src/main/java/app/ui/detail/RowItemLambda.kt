package app.ui.detail

/**
 * A lazy list's key or content type by index (written from Delayer's other kind): built with a key function, what
 * it gives for the index and its item; built with kind 14, the content type, one for all items, as no line names
 * their types.
 */
class RowItemLambda private constructor(
    private val items: List<*>,
    private val kind: Int,
    private val keyOf: ((Int, Any?) -> Any?)?,
) : (Int) -> Any {
    constructor(keyOf: (Int, Any?) -> Any?, items: List<*>) : this(items, -1, keyOf)
    constructor(items: List<*>, kind: Int) : this(items, kind, null)

    override fun invoke(index: Int): Any = when (kind) {
        -1 -> keyOf!!(index, items[index])!!
        14 -> "item"
        else -> throw IllegalArgumentException("RowItemLambda kind $kind")
    }
}
