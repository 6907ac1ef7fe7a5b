package app.ui

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder

/**
 * Written from its uses (RenderLambda): kind 0 (a folder card's open) shows the folder [second] through the state
 * [third]; kinds 2 (a content card's long click) and 3 (a section card's paired action) hold their values, as no line
 * shows what their callbacks are handed.
 */
@Suppress("UNCHECKED_CAST")
class ItemCallbackLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {
    constructor(collection: Collection, folder: CollectionFolder, state: MutableState<Any?>) : this(collection, folder, state, 0)

    override fun invoke() {
        if (kind == 0) (third as MutableState<Any?>).value = second
    }
}
