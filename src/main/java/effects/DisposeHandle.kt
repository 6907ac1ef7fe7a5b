package effects

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

/**
 * The disposals app.lambdas.LambdaDispatch1's effects hand back (a name in no file, written from its calls): [kind]
 * picks what undoing the effect takes. 3: a press still held on [first] is cancelled on the source [second] and
 * cleared; 6: both references are cleared (the swipe modifier's effect); 8: the infinite transition [first] drops
 * its animation [second]; 9: the transition [first] drops its child [second]; 10 and 11: the transition [first]
 * drops its deferred or its own animation [second].
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class DisposeHandle(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> {
                val pressed = first as MutableState<PressInteraction.Press?>
                pressed.value?.let { (second as MutableInteractionSource).tryEmit(PressInteraction.Cancel(it)) }
                pressed.value = null
            }
            6 -> {
                (first as AtomicReference<Any?>).set(null)
                (second as AtomicReference<Any?>).set(null)
            }
            8 -> (first as InfiniteTransition).removeAnimation(second as InfiniteTransition.TransitionAnimationState<*, *>)
            9 -> (first as Transition<Any?>).removeTransition(second as Transition<*>)
            10 -> (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.DeferredAnimation<*, *>)
            else -> (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.TransitionAnimationState<*, *>)
        }
    }
}
