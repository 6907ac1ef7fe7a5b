package app.cards

import androidx.compose.runtime.State
import com.sysalin.tv.domain.model.MetaPreview

/** Whether an item's id is in either state's set of ids (SearchCatalogRowRenderer's watched check for its cards). */
class DualStateCallback(
    private val primary: State<*>,
    private val secondary: State<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val id = (item as MetaPreview).id
        return (primary.value as Set<*>).contains(id) || (secondary.value as Set<*>).contains(id)
    }
}
