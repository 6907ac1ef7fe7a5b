package app.account

import androidx.compose.runtime.MutableState

/**
 * Item callbacks of CollectionEditorLambda merged into one [Function0]; [kind] selects the body:
 * 0 hands [second] (the row's item) to the callback in [first]; 2 writes [first] (a folder) into the state in
 * [second].
 */
class ItemCallbackLambda(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (first as (Any?) -> Unit).invoke(second)
            else -> (second as MutableState<Any?>).value = first
        }
    }
}
