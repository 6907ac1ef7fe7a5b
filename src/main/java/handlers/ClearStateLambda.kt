package handlers

import androidx.compose.runtime.MutableState

/** Clears [state] to null (CatalogItemContent kind 16: the focused backdrop item, on dismiss). */
class ClearStateLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
