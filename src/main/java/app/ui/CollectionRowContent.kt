/*
 * Supplies the per-index content for lazy lists in one of two modes, fixed by the public
 * constructor used. Mode 0 draws a Collection entry, giving each collection id one FocusRequester
 * kept in the shared image map and handing click and seek handlers to CollectionItem. Mode 1 draws
 * a CollectionDetail card whose upward focus target and initial focus requester depend on the
 * supplied requesters and the selected index.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import app.account.ClickDispatcher
import app.ui.detail.CollectionDetail
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTheme
import com.sysalin.tv.domain.model.Collection

// Lazy item content: mode 0 renders a collection entry, mode 1 a detail card.
class CollectionRowContent private constructor(
    private val collections: List<Any?>,
    private val imageMap: Map<Any?, Any?>,
    private val imageOverride: Any?,
    private val selectedImage: Any?,
    private val keyProvider: Any?,
    private val rowItems: Any?,
    private val modifier: Any?,
    private val mode: Int
) {
    /**
     * Mode 0 constructor; the fields are later cast back to these parameter types, so their
     * runtime types must match.
     */
    constructor(
        collections: List<Any?>,
        imageMap: Map<Any?, Any?>,
        imageOverride: MutableState<Any?>,
        selectedImage: Function1<*, *>,
        keyProvider: CollectionViewModel,
        rowItems: MutableState<CollectionsListState>,
        modifier: MutableState<Any?>
    ) : this(collections, imageMap, imageOverride, selectedImage, keyProvider, rowItems, modifier, 0)

    /**
     * Mode 1 constructor; its arguments come in a different order from the fields but are passed
     * through by name, so imageOverride still lands in imageOverride.
     */
    constructor(
        collections: List<Any?>,
        imageOverride: FocusRequester?,
        imageMap: Map<Any?, Any?>,
        rowItems: List<Any?>,
        modifier: Modifier,
        selectedImage: FocusRequester,
        keyProvider: MutableIntState
    ) : this(collections, imageMap, imageOverride, selectedImage, keyProvider, rowItems, modifier, 1)

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
                val collection = collections[index] as Collection
                // The requester is created on first sight of an id and stored, so later
                // recompositions reuse it; the map passed in must be mutable at runtime.
                val iS = (imageMap[collection.id] ?: FocusRequester().also { (imageMap as MutableMap<Any?, Any?>)[collection.id] = it }) as FocusRequester
                // Last is judged against the list held in rowItems: with 5 entries only index 4
                // counts, and an empty list gives -1, which matches no index. The remember keys
                // rebuild a handler only when its inputs change.
                CollectionItem(collection, index == 0, index == (rowItems as MutableState<CollectionsListState>).value.collections.size - 1, iS, remember(imageOverride, collection, selectedImage) { ContentIds(collection, selectedImage as Function1<*, *>, imageOverride as MutableState<*>, 1) }, remember(collection) { ClickDispatcher(collection, modifier as MutableState<Any?>, 5) }, remember(keyProvider, index) { SeekEvent(keyProvider as CollectionViewModel, index, 0) }, remember(keyProvider, index) { SeekEvent(keyProvider as CollectionViewModel, index, 1) })
            }
            else -> {
                val detail = collections[index] as CollectionDetail
                // An explicit override wins; otherwise the map is looked up with the current int
                // value of keyProvider, and a missing entry leaves override null.
                val override = (imageOverride ?: imageMap[(keyProvider as MutableIntState).intValue]) as FocusRequester?
                val isFirst = detail == (rowItems as List<*>).firstOrNull()
                val cardModifier = if (override != null) {
                    // Pressing up from this card moves focus to the override requester.
                    Modifier.focusProperties { up = override }
                        .then(modifier as Modifier)
                        .then(if (isFirst) Modifier.focusRequester(selectedImage as FocusRequester) else Modifier)
                } else {
                    (modifier as Modifier).then(if (isFirst) Modifier.focusRequester(selectedImage as FocusRequester) else Modifier)
                }
                // Normal and focused colours are the same, so focus shows only through the accent
                // border and the 1.03 scale.
                Card(
                    onClick = {},
                    modifier = cardModifier,
                    shape = CardDefaults.shape(shape = RoundedCornerShape(14.dp)),
                    colors = CardDefaults.colors(containerColor = detail.color, focusedContainerColor = detail.color),
                    border = CardDefaults.border(
                        focusedBorder = Border(
                            border = BorderStroke(1.dp, AppColors.Default.accent),
                            shape = RoundedCornerShape(14.dp)
                        )
                    ),
                    scale = CardDefaults.scale(focusedScale = 1.03f)
                ) {
                    CollectionDetailCardContent(detail)
                }
            }
        }
    }
}
