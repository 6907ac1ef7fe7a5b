package app.ui.detail

/**
 * A lazy list's content type by index, merged by [kind] (written from DetailSectionLambda's list variant, kind 24):
 * no line names the items' types, so they all share one (none).
 */
class ListContentType(@Suppress("unused") private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        24 -> null
        else -> throw IllegalArgumentException("ListContentType kind $kind")
    }
}
