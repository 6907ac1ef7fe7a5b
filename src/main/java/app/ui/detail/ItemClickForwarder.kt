package app.ui.detail

/**
 * Hands the clicked item on to [onItemClick] (MetaDetailsSection's collection row). [kind] is the
 * selector its one caller passes (0); it picks nothing.
 */
class ItemClickForwarder(
    val kind: Int,
    val onItemClick: Function1<*, *>,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        @Suppress("UNCHECKED_CAST")
        (onItemClick as (Any?) -> Any?).invoke(item)
    }
}
