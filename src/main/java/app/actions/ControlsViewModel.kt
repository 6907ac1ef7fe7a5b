package app.actions

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The controls panel's view model: its three action buttons (ControlsLambda kinds 20, 21 and 22) each run one
 * action. Nothing in the code says what the actions do, so each only reports itself on [actions].
 */
@HiltViewModel
class ControlsViewModel @Inject constructor() : ViewModel() {
    private val mutableActions = MutableSharedFlow<ControlAction>(extraBufferCapacity = 1)
    val actions: SharedFlow<ControlAction> = mutableActions.asSharedFlow()

    fun onAction(action: ControlAction) {
        mutableActions.tryEmit(action)
    }
}

/** The controls panel's three actions, in the order of its buttons. */
enum class ControlAction { PRIMARY, SECONDARY, TERTIARY }
