/*
 * Handles remote-control keys on the detail screen from Android's native key event. With the
 * overlay visible and subtitleMenuOpen set, key-down events drive seeking, the list toggle and the
 * speed flag through the shared Compose states, and every key except Back and Escape is consumed.
 * With the overlay hidden, a debounced first press notifies the view model and the event is passed
 * on.
 */
package app.ui.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.key.KeyEvent

class RemoteKeyHandler(
    private val viewModel: DetailViewModel,
    private val overlayVisibleState: MutableState<Boolean>,
    private val subtitleMenuOpen: MutableState<Boolean>,
    private val showListState: MutableState<Any?>,
    private val showSpeedState: MutableState<Any?>,
    private val seekSecondsState: MutableLongState,
    private val seekRequestCount: MutableIntState,
    private val lastEventTimeState: MutableLongState,
) : (KeyEvent) -> Boolean {
    override fun invoke(p1: KeyEvent): Boolean {
        val event = p1.nativeKeyEvent
        return if (this.overlayVisibleState.value) {
            if (this.subtitleMenuOpen.value) {
                // action 0 is ACTION_DOWN; key-up and other actions are left unhandled here.
                if (event.action != 0) return false
                when (event.keyCode) {
                    21 -> {
                        // Seek step grows the longer the key is held
                        val repeat = event.repeatCount
                        // Keycode 21 is D-pad Left. The step scales with repeatCount: 0 or 1 gives
                        // -3000, 2 to 5 gives -5000, 6 to 11 gives -8000, 12 or more gives -12000,
                        // so a held key at repeatCount 7 seeks -8000.
                        seekSecondsState.longValue = when {
                                repeat >= 12 -> -12000L
                                repeat >= 6 -> -8000L
                                repeat >= 2 -> -5000L
                                else -> -3000L
                            }
                        // Incrementing the counter marks a new seek request even when the step
                        // value is the same as last time.
                        seekRequestCount.intValue = seekRequestCount.intValue + 1
                        setBooleanState(this.showSpeedState, true)
                    }

                    22 -> {
                        val repeat = event.repeatCount
                        seekSecondsState.longValue = when {
                                repeat >= 12 -> 12000L
                                repeat >= 6 -> 8000L
                                repeat >= 2 -> 5000L
                                else -> 3000L
                            }
                        seekRequestCount.intValue = seekRequestCount.intValue + 1
                        setBooleanState(this.showSpeedState, true)
                    }

                    23, 66 -> {
                        this.showListState.value = !getBooleanStateAlt(this.showListState)
                        setBooleanState(this.showSpeedState, true)
                    }

                    160 -> {
                        this.showListState.value = !getBooleanStateAlt(this.showListState)
                        setBooleanState(this.showSpeedState, true)
                    }

                    126 -> {
                        setBooleanStateAlt(this.showListState, false)
                    }

                    19 -> {
                        setBooleanState(this.showSpeedState, true)
                    }

                    20 -> {
                        setBooleanState(this.showSpeedState, false)
                    }

                    85 -> {
                        this.showListState.value = !getBooleanStateAlt(this.showListState)
                    }

                    127 -> {
                        setBooleanStateAlt(this.showListState, true)
                    }

                    else -> {
                    }
                }
            }
            // Keycodes 4 and 111 are Back and Escape; they return false so they reach other
            // handlers even while the overlay is visible.
            event.keyCode != 4 && event.keyCode != 111
        } else {
            if (event.action != 0 || event.repeatCount != 0) return false
            // A press within 120 ms of the last accepted one is ignored; repeats were already
            // excluded above.
            if (event.eventTime - this.lastEventTimeState.longValue < 120L) return false
            this.lastEventTimeState.longValue = event.eventTime
            this.viewModel.onEvent(DetailEvent.KeyPressed)
            // Returns false after notifying, so the key still reaches other handlers.
            false
        }
    }
}
