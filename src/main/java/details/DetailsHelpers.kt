package details

import com.sysalin.tv.domain.model.MetaPreview

/** Detail-row helpers (ComposeLambda kind 4). */
object DetailsHelpers {
    /** The selection a clicked [item] makes in a row fed from [source]: the source with the item's id. */
    fun toSelection(item: MetaPreview, source: Any?): Any? = source to item.id
}
