/*
 * Keeps the search screen's visibility, loading, ready, error and pending flags in step with the
 * host lifecycle. On resume it marks the screen visible and then does one of three things: it
 * turns an ongoing load into a ready, error-free state, it clears a pending flag, or it launches a
 * refresh on the given scope. All state lives in the MutableState objects passed in, so this
 * observer only reads and writes values it shares with the screen.
 */
package app.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.RefreshOnResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState

class ResumeLifecycleObserver(
    val viewModel: SearchViewModel,
    val pendingState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val repository: SoftwareKeyboardController?,
    val visibleState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val readyState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val dismissedState: MutableState<Boolean>,
    val onRefresh: MutableState<Any?>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            visibleState.value = true
            // While loading, resume only sets ready and clears error; it neither checks pending
            // searches nor starts a refresh.
            if (loadingState.value as Boolean) {
                readyState.value = true
                errorState.value = false
            } else {
                val hasPending = viewModel.hasPendingSearch
                // A refresh starts only when neither the view model nor pendingState reports a
                // pending search and dismissedState is false. Any pending search takes the else
                // branch, which only resets pendingState.
                if (!hasPending && !(pendingState.value as Boolean)) {
                    if (!(dismissedState.value as Boolean)) {
                        scope.launch(block = RefreshOnResume(onRefresh))
                    }
                } else {
                    pendingState.value = false
                }
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // On pause the screen is marked hidden and the keyboard is hidden. A null controller
            // is skipped.
            visibleState.value = false
            repository?.hide()
        }
    }
}
