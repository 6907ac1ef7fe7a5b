package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Opens a clicked item of the detail page's collection row: first saves the page state
 * (DetailScreenKt.applyCollectionState, with the item's id as the row's restore key), then hands
 * (id, api type, no addon URL) to [openDetail]. [kind] is the selector its one caller passes (0).
 */
class ItemSelectionHandler(
    val openDetail: Function3<*, *, *, *>,
    val lifecycleOwner: LifecycleOwner,
    val listState: LazyListState,
    val firstIndex: MutableIntState,
    val secondIndex: MutableIntState,
    val resumed: MutableState<Any?>,
    val sectionIndex: MutableIntState,
    val section: MutableState<Any?>,
    val row: MutableState<Any?>,
    val key: MutableState<Any?>,
    val label: MutableState<Any?>,
    val extra: MutableState<Any?>,
    val detail: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        val preview = item as MetaPreview
        applyCollectionState(
            lifecycleOwner, listState, firstIndex, secondIndex, resumed as MutableState<Boolean>, sectionIndex,
            section as MutableState<RowType2?>, row as MutableState<String?>, key as MutableState<String?>,
            label as MutableState<String?>, extra as MutableState<String?>, detail as MutableState<Int?>, preview.id,
        )
        (openDetail as (Any?, Any?, Any?) -> Any?).invoke(preview.id, preview.apiType, null)
    }
}
