package common

import androidx.compose.runtime.MutableState

/** Result of opening a file (ComposeLambda kind 5): kind 3 hands it to [onResult] and closes the dialog. */
class FileResultCallback(
    private val onResult: Function1<*, *>?,
    private val dialogState: MutableState<Any?>?,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        (onResult as Function1<Any?, Any?>?)?.invoke(result)
        dialogState?.value = null
    }
}
