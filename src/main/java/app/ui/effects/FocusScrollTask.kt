package app.ui.effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task DetailSectionLambda's variant 5 launches when its row newly gains focus (kind 11), over the row's
 * items and a target state. No line shows its work beyond its arguments, so it ends at once, as
 * app.player.PlaybackSourceCoroutine does.
 */
class FocusScrollTask(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val items: List<*>,
    @Suppress("unused") private val target: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
