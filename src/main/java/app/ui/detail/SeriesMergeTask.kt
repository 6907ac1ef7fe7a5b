/*
 * Lifecycle observer for the detail screen. On create it submits the default profile to the view
 * model. On every resume it sets the target flag when the observer is enabled and the condition
 * flag is true at that moment. It never clears the target flag, and it ignores all other events.
 */
package app.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState

class SeriesMergeTask(val viewModel: DetailViewModel, val enabled: Boolean, val condition: MutableState<Boolean>, val target: MutableState<Boolean>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModel.submit(LocalProfile.DEFAULT)
            Lifecycle.Event.ON_RESUME -> if (enabled && condition.value) { target.value = true }
            else -> Unit
        }
    }
}
