package components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder

/**
 * Written from its one use (RenderLambda's folder cards): a focused folder card makes its [index] the
 * [selected] one. [collection], [folder], [focusedState] and [actionState] are held as given.
 */
class FolderFocusLambda(
    val index: Int,
    val collection: Collection,
    val folder: CollectionFolder,
    val selected: MutableIntState,
    val focusedState: MutableState<Any?>,
    val actionState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        selected.intValue = index
    }
}
