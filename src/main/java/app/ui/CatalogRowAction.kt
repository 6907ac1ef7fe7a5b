/*
 * Packages one of three no-argument actions for collection and catalog rows, picked by
 * constructor. Mode 0 records the index and removes that source from the folder being edited in
 * the view model's state. Mode 1 passes the index and preview to a callback. Any other mode
 * returns whether a focus requester is present and the index is the draft first index.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.update

internal class CatalogRowAction(
    private val mode: Int,
    private val index: Int,
    private val source: Any?,
    private val payload: Any?,
) : () -> Any {

    constructor(index: Int, source: CollectionsEditorViewModel, payload: MutableState<Int>) :
        this(0, index, source, payload)

    constructor(source: (Int, MetaPreview) -> Unit, index: Int, payload: MetaPreview) :
        this(1, index, source, payload)

    constructor(source: MutableIntState, payload: FocusRequester?, index: Int) :
        this(2, index, source, payload)

    override fun invoke(): Any = when (mode) {
        0 -> {
            val pendingState = payload as MutableState<Int>
            pendingState.value = index
            (source as CollectionsEditorViewModel).stateFlow.update { current ->
                val folder = current.editingFolder ?: return@update current
                val sources = folder.sources.toMutableList()
                if (index >= 0 && index < sources.size) {
                    sources.removeAt(index)
                }
                // Clear the selection if it was the removed source, shift it down if it came after it.
                val selectedIndex = current.editingSourceIndex
                    ?.takeIf { it != index }
                    ?.let { if (it > index) it - 1 else it }
                // E.g. removing index 1 turns a selection of 1 into null and 3 into 2, while 0
                // stays 0.
                current.copy(
                    editingFolder = folder.copy(sources = sources),
                    editingSourceIndex = selectedIndex,
                )
            }
        }

        1 -> (source as (Int, MetaPreview) -> Unit)(index, payload as MetaPreview)

        else -> run {
            val draftFirstIndex = source as MutableIntState
            // A negative draft counts as 0, so index 0 matches when the draft is -1.
            val currentFirstIndex = if (draftFirstIndex.intValue >= 0) {
                draftFirstIndex.intValue
            } else {
                0
            }
            payload is FocusRequester && index == currentFirstIndex
        }
    }
}
