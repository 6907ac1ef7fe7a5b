package app.ui.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// switchIndex 0 keeps the selected row valid when the rows change; otherwise the row is picked from the source type.
class CollectionSelectionLambda(private val switchIndex: Int, private val items: ArrayList<RowType>, private val allowCollection: Boolean, private val selection: MutableState<Any?>, private val sourceType: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (switchIndex == 0) {
            // Rows being empty or the current selection still present means no change; first()
            // would throw on an empty list.
            if (items.isEmpty() || (selection.value as RowType?) in items) return
            if (sourceType.value == RowType2.MORE_LIKE_THIS) return
            if (sourceType.value == RowType2.COLLECTION && !allowCollection) return
            // Falls back to the first row.
            selection.value = items.first()
        } else {
            // The checks run in order, so MORE_LIKE_THIS wins; CAST applies only when a CAST row
            // exists, and otherwise the selection stays unchanged.
            val hp = sourceType.value as RowType2?
            if (hp == RowType2.MORE_LIKE_THIS) selection.value = RowType.MORE_LIKE_THIS
            else if (hp == RowType2.COLLECTION && !allowCollection) selection.value = RowType.COLLECTION
            else if (hp == RowType2.CAST && RowType.CAST in items) selection.value = RowType.CAST
        }
    }
}
