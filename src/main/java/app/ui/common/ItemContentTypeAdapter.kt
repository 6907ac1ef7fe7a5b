package app.ui.common

/**
 * The content-type function a lazy row is given, by the item's index into [items]; [kind] is the
 * caller's selector. Guessed from the type (no caller shows a content type for these rows): every
 * kind gives null, the lazy list's own default (no content type).
 */
class ItemContentTypeAdapter(
    val items: List<*>,
    val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
