package app.ui

import androidx.compose.runtime.MutableState

/**
 * A collection row's edit action on the collections page (CollectionRowContent, kind 1): keeps the
 * [collection]'s id in [state] (focus goes back to its row) and hands the id to [callback], which opens the editor.
 */
class ContentIds(
    val collection: com.sysalin.tv.domain.model.Collection,
    val callback: Function1<*, *>,
    val state: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = collection.id
        (callback as (String?) -> Unit)(collection.id)
    }
}
