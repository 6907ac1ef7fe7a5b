package app.ui.effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** A card's effect keyed on its focus: the card's focused flag follows [hasFocus]. */
class FocusFlagEffect(
    private val hasFocus: Boolean,
    private val focusedFlag: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusedFlag.value = hasFocus
    }
}
