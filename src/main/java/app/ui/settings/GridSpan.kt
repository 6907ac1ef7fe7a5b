package app.ui.settings

/**
 * Content type of the lazy-list item at an index of [items]. No list here gives its items a
 * content type, so every [variant] returns null, the lazy list's default.
 */
class GridSpan(
    val items: List<*>,
    val variant: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
