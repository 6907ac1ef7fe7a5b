/*
 * Handles left and right presses by stepping the episode or source addon filter (mode picks which)
 * through the keys with the no-filter option in front. The new value goes to selectAddonFilter
 * together with the shared scope, states and requesters. A Down press only marks selectedState.
 * Auto-repeat is throttled through an AtomicLong the caller passes in, so any handlers given the
 * same instance share one throttle window.
 */
package app.player

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicLong

/**
 * Key handler that steps through the filter options, throttling auto-repeated key presses.
 */
internal class KeyNavigationHandler(
    private val lastRepeatTime: AtomicLong,
    private val keys: List<String?>,
    private val focusedItem: PlayerUiState,
    private val wrapAround: Boolean,
    private val selectedState: MutableState<Boolean>,
    private val onMove: (String?) -> Unit,
    private val scope: CoroutineScope,
    private val anchorState: MutableState<Job?>,
    private val items: List<androidx.compose.ui.focus.FocusRequester>,
    private val keyMap: Map<String, androidx.compose.ui.focus.FocusRequester>,
    private val mode: Int,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Only key-down events are processed; key-up and other actions return false, so they
        // propagate unconsumed.
        if (nativeEvent.action != android.view.KeyEvent.ACTION_DOWN) return false
        // Auto-repeated presses are swallowed unless 112 ms have passed since the last one.
        if (nativeEvent.repeatCount > 0) {
            val now = SystemClock.uptimeMillis()
            if (now - lastRepeatTime.get() < 112L) return true
            // The timestamp is recorded only on repeats, so a fresh press neither checks nor
            // resets the window.
            lastRepeatTime.set(now)
        }
        val normalizedKey = androidx.compose.ui.input.key.Key(nativeEvent.keyCode)
        // Down marks the state as selected but is not consumed: it reaches return false below, so
        // focus can still move down.
        if (normalizedKey == androidx.compose.ui.input.key.Key.DirectionDown) {
            selectedState.value = true
        }
        if (keys.isEmpty()) return false
        // The first option (null) stands for "no filter".
        val options = listOf(null) + keys
        val current = if (mode == 0) focusedItem.episodeSelectedAddonFilter else focusedItem.sourceSelectedAddonFilter
        // indexOf gives -1 when the current filter is not among the options; then only the
        // branches that move to a higher index act, and they select options[0].
        val currentIndex = options.indexOf(current)
        val normalizedForNav = androidx.compose.ui.input.key.Key(nativeEvent.keyCode)
        val handled = when {
            // With keys [a, b], options are [null, a, b]; from a (index 1), Left selects null
            // without wrapAround and b with it.
            normalizedForNav == androidx.compose.ui.input.key.Key.DirectionLeft -> {
                if (wrapAround) {
                    if (currentIndex < options.lastIndex) select(options[currentIndex + 1])
                } else {
                    if (currentIndex > 0) select(options[currentIndex - 1])
                }
                // Left and Right are consumed even at an end of the list, where nothing is
                // selected.
                true
            }
            normalizedForNav == androidx.compose.ui.input.key.Key.DirectionRight -> {
                if (wrapAround) {
                    if (currentIndex > 0) select(options[currentIndex - 1])
                } else {
                    if (currentIndex < options.lastIndex) select(options[currentIndex + 1])
                }
                true
            }
            else -> false
        }
        return handled
    }

    /**
     * Forwards the chosen key to selectAddonFilter with the scope, the selection and job states,
     * the focus requesters and keyMap; mode does not change the arguments.
     */
    private fun select(key: String?) {
        if (mode == 0) {
            selectAddonFilter(onMove, scope, selectedState, anchorState, items, keyMap, key)
        } else {
            selectAddonFilter(onMove, scope, selectedState, anchorState, items, keyMap, key)
        }
    }
}
