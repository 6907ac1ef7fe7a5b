package app.keys

/**
 * Key functions of lazy lists, given the item's index and the item (handed on by app.items.IndexedKeyLambda), merged
 * into one class by [kind]. Written from its use (no caller reads a key back): kind 15, the search row's key, is the
 * item's index, unique in its list; so are kinds 19 and 21 (the settings lists of app.ui.settings.HomeSectionsLambda
 * kinds 0 and 5, which it names selectors.KeySelector).
 */
class KeySelectorLambda(private val kind: Int) : (Int, Any?) -> Any? {
    override fun invoke(index: Int, item: Any?): Any? = when (kind) {
        15, 19, 21 -> index
        else -> throw IllegalArgumentException("KeySelectorLambda kind $kind")
    }
}
