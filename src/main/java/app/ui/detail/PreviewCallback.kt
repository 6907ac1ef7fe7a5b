package app.ui.detail

/**
 * Hands the captured [item] to [handler] (a row card's click or focus callback: MetaPreviewItem kinds 0
 * to 3, the detail trailer and company rows' kinds 7 and 9; search's poster click, kind 4, and long press, kind 2,
 * with the item's index). [kind] is the caller's selector; every
 * kind acts alike.
 */
@Suppress("UNCHECKED_CAST")
class PreviewCallback(
    val handler: Function1<*, *>?,
    val item: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (handler as Function1<Any?, Any?>?)?.invoke(item)
    }
}
