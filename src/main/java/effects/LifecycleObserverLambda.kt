package effects

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer of a screen (ComposeLambda kinds 10 and 13), by [kind]. Kind 1 keeps the
 * current event in [first], moves the one before to [second] and marks a resume in [third]; kind 3
 * (first: the playback controller) notes in [second] whether the screen was resumed and in [third]
 * whether it was paused.
 */
class LifecycleObserverLambda(
    private val first: Any?,
    private val second: MutableState<Any?>?,
    private val third: MutableState<Any?>?,
    private val kind: Int,
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1) {
            val current = first as MutableState<Any?>?
            second?.value = current?.value
            current?.value = event
            if (event == Lifecycle.Event.ON_RESUME) third?.value = true
        } else {
            if (event == Lifecycle.Event.ON_RESUME) second?.value = true
            if (event == Lifecycle.Event.ON_PAUSE) third?.value = true
        }
    }
}
