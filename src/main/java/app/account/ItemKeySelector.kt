package app.account

import com.sysalin.tv.domain.model.MetaPreview

/**
 * Key functions of lazy rows, given the item's index and the item (handed on by [IndexedItemCallback]),
 * merged into one class by [kind]. Guessed from the type (no caller reads a key back): kinds 7 and 8
 * are a preview row's key, the preview's own id; kinds 3 and 23 are the genre and list rows' keys of
 * GenreListBuilder, and 10 a tab row's (app.ui.detail.MultiLambda kind 1), whose items' type no caller names:
 * the row's index, unique in its list.
 */
class ItemKeySelector(private val kind: Int) : (Int, Any?) -> Any? {
    override fun invoke(index: Int, item: Any?): Any? = when (kind) {
        7, 8 -> (item as MetaPreview).id
        3, 10, 23 -> index
        else -> throw IllegalArgumentException("ItemKeySelector kind $kind")
    }
}
