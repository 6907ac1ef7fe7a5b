package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The continue-watching card's effect keyed on its primary image URL: a new URL clears the
 * "use the fallback artwork" flag, so the new image is tried first. [kind] is the slot the card
 * passes (4); [continuation] is the decompiled coroutine slot, unused.
 */
class ResetFlagEffect(
    private val flag: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flag.value = false
    }
}
