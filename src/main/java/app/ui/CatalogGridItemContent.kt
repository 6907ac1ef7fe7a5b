package app.ui

import app.util.castTo
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import catalog.CatalogScreenState
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A catalog grid's item (app.ui.CatalogContentBuilder kind 0), written from its use: a card with the item's name;
 * focusing it hands the item to [onItemFocused] and keeps it in [focusedItem], a click hands item and index to
 * [onItemClick].
 */
class CatalogGridItemContent(
    private val items: List<*>,
    @Suppress("unused") private val itemStates: Map<*, *>,
    private val onItemFocused: Function1<*, *>,
    @Suppress("unused") private val screenState: CatalogScreenState,
    private val focusedItem: MutableState<Any?>,
    private val onItemClick: Function2<*, *, *>,
    @Suppress("unused") private val style: CatalogGridStyle,
    @Suppress("unused") private val onItemLongClick: Function3<*, *, *, *>,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (Int) -> Unit = { index ->
        val item = items[index]
        EditorActionCard(
            { (onItemClick as (Any?, Any?) -> Any?)(item, index) },
            Modifier.onFocusChanged {
                if (it.isFocused) {
                    focusedItem.value = item
                    (onItemFocused as (Any?) -> Any?)(item)
                }
            },
        ) {
            androidx.tv.material3.Text((item as? MetaPreview)?.name ?: item.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        content.castTo<Function3<Int, Composer, Int, Unit>>().invoke(index, composer, changed and 1)
    }
}
