package app.ui.catalog

/**
 * Kind 5: a catalog row's lazy key for an index: the item's focus key ([focusKey]) and the index, unique even where
 * a row holds one title twice.
 */
class IndexedItemAdapter(val focusKey: (Any?) -> Any?, val items: List<*>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = "${focusKey(index)}_$index"
}
