package app.addons.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A screen's lifecycle observer (app.ui.detail.MultiLambda kind 19), written from its use: [resumed] follows
 * whether the screen is resumed; back on it with [pending] set, [pending] is cleared and [onReturn] runs.
 * [third] is handed on by the lambda; no line shows it read.
 */
class ScreenLifecycleObserver(
    private val onReturn: Function0<*>,
    private val pending: MutableState<Any?>,
    private val resumed: MutableState<Any?>,
    @Suppress("unused") private val third: MutableState<Any?>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed.value = true
                if (pending.value == true) {
                    pending.value = false
                    onReturn()
                }
            }
            Lifecycle.Event.ON_PAUSE -> resumed.value = false
            else -> Unit
        }
    }
}
