/*
 * Forwards a clicked item's content id and type to onSelect, with an empty string as the third
 * argument. Modes 0, 2, 3 and 4 treat the item as a ContentItem, while mode 1 and every other mode
 * treat it as a MetaPreview.
 */
package app.home

import com.sysalin.tv.domain.model.MetaPreview

/**
 * Passes a clicked item's content id and type to [onSelect]; [mode] tells which kind of item is expected.
 */
class ItemClickHandler(
    val mode: Int,
    val onSelect: (String, String, String) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit = when (mode) {
        0 -> {
            // An argument of the wrong type for the mode throws ClassCastException before onSelect
            // runs.
            val item = p1 as ContentItem
            // An in-progress item takes its id and type from its progress record, and a next-up
            // item takes them from its info.
            val (contentId, contentType) = when (item) {
                is InProgressItem -> item.progress.contentId to item.progress.contentType
                is NextUp -> item.info.contentId to item.info.contentType
            }
            onSelect(contentId, contentType, "")
        }
        1 -> {
            // Any mode outside 0–4 also reaches the MetaPreview branch below, so an unknown mode
            // never throws from the when itself.
            val item = p1 as MetaPreview
            onSelect(item.id, item.apiType, "")
        }
        2 -> {
            val item = p1 as ContentItem
            val (contentId, contentType) = when (item) {
                is InProgressItem -> item.progress.contentId to item.progress.contentType
                is NextUp -> item.info.contentId to item.info.contentType
            }
            onSelect(contentId, contentType, "")
        }
        3 -> {
            val item = p1 as ContentItem
            val (contentId, contentType) = when (item) {
                is InProgressItem -> item.progress.contentId to item.progress.contentType
                is NextUp -> item.info.contentId to item.info.contentType
            }
            onSelect(contentId, contentType, "")
        }
        4 -> {
            val item = p1 as ContentItem
            val (contentId, contentType) = when (item) {
                is InProgressItem -> item.progress.contentId to item.progress.contentType
                is NextUp -> item.info.contentId to item.info.contentType
            }
            onSelect(contentId, contentType, "")
        }
        else -> {
            val item = p1 as MetaPreview
            onSelect(item.id, item.apiType, "")
        }
    }
}
