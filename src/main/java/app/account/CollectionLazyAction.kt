package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.Collection

/**
 * The content of the collection row that the library ContentLambda's default variant lays out: the
 * collection, the card style, the items by key, the selected index and three states. Worked out
 * from that caller: no source shows what the row holds, so it adds no items.
 */
@Suppress("UNUSED_PARAMETER")
class CollectionLazyAction(
    collection: Collection,
    cardStyle: PosterCardStyle,
    itemsByKey: Map<*, *>,
    selectionState: MutableIntState,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    thirdState: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
    }
}
