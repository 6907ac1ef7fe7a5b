package app.account

/**
 * Key and content-type callbacks of the detail's lazy rows (app.ui.detail.LazyRowContentBuilder), merged by
 * [kind]: 23 is the key [action] makes of the item at the index; 24 and 25 are content types, which no line
 * names, so they give the list's default (null).
 */
class ItemIndexLambda(
    private val items: List<*>,
    private val kind: Int,
    private val action: ((Any?) -> Any?)? = null,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        23 -> action!!.invoke(items[index])
        else -> null
    }
}
