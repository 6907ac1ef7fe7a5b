/*
 * Turns one class into several Compose callbacks, picked by mode: a pager key handler with
 * expand-on-select (0), a focus-change listener (1), up/down focus movement that hides the
 * keyboard (2), Back-key dispatch (3), a focus-properties setter (4) and an up-key launcher (any
 * other mode, built as 5 by the first secondary constructor). The three untyped fields hold
 * different objects per mode and are cast on every call, so each mode must be paired with matching
 * types or invoke throws ClassCastException. Key modes return a Boolean telling Compose whether
 * the event was consumed, and the other modes return Unit.
 */
package app.ui.detail

import app.player.CatalogSyncState
import app.ui.shared.LaunchLambda
import com.sysalin.tv.domain.model.TraktCommentReview
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A function object from Any to Any whose behaviour depends on mode; comment, scope and focusState
 * are plain slots whose names fit only some modes, for example comment holds a LazyListState in
 * mode 5.
 */
class BadgeDecision(
    val comment: Any?,
    val scope: Any?,
    val focusState: Any?,
    val mode: Int
) : (Any) -> Any {

    // Launches the focus coroutine when the up key is pressed
    constructor(scope: CoroutineScope, carousel: androidx.compose.foundation.lazy.LazyListState, focusRequester: androidx.compose.ui.focus.FocusRequester) : 
        this(carousel, scope, focusRequester, 5)

    // Remembers the comment's id when it gains focus while not expanded
    constructor(comment: TraktCommentReview, focusState: androidx.compose.runtime.MutableState<Boolean>, scope: androidx.compose.runtime.MutableState<String?>) :
        this(comment, scope, focusState, 1)

    /**
     * Each branch casts o to the type its mode expects: a KeyEvent, a FocusState or a
     * FocusProperties.
     */
    override fun invoke(o: Any): Any {
        when (mode) {
            // Pages with the direction keys and expands on the select keys
            0 -> {
                // In this mode comment is the ScrollState being paged and focusState is the
                // expanded flag.
                val event = (o as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val expanded = focusState as androidx.compose.runtime.MutableState<Boolean>
                val pager = comment as androidx.compose.foundation.ScrollState
                // Only KeyDown events are handled. All others return false.
                val ownerFocused = androidx.compose.ui.input.key.KeyEvent(event).type == androidx.compose.ui.input.key.KeyEventType.KeyDown
                if (!ownerFocused) return false
                else {
                    // A page step launches only while pager.value is below pager.maxValue for one
                    // key, or above 0 for the other, so no step starts past either end. At an end
                    // the key is not consumed.
                    return if ((androidx.compose.ui.input.key.Key(event.keyCode) == androidx.compose.ui.input.key.Key.DirectionDown) && pager.value < pager.maxValue) {
                        (scope as CoroutineScope).launch(block = PageStepLambda(pager, null, 0) as suspend CoroutineScope.() -> Unit)
                        // The scroll step runs in the launched coroutine and may run after this
                        // returns, so true here only means the key was consumed.
                        true
                    } else if ((androidx.compose.ui.input.key.Key(event.keyCode) == androidx.compose.ui.input.key.Key.DirectionUp) && pager.value > 0) {
                        (scope as CoroutineScope).launch(block = PageStepLambda(pager, null, 1) as suspend CoroutineScope.() -> Unit)
                        // Example: with pager.value at 0, an Up press skips this branch and, not
                        // being a select key, ends in false.
                        true
                    } else if (!expanded.value && (
                        (androidx.compose.ui.input.key.Key(event.keyCode) == androidx.compose.ui.input.key.Key.DirectionCenter) ||
                        (androidx.compose.ui.input.key.Key(event.keyCode) == androidx.compose.ui.input.key.Key.Enter) ||
                        (androidx.compose.ui.input.key.Key(event.keyCode) == androidx.compose.ui.input.key.Key.NumPadEnter))
                    ) {
                        // Select keys only expand; once expanded is true they fall through to
                        // false, so later presses reach other handlers.
                        expanded.value = true
                        true
                    } else false
                }
            }
            // Focus change
            1 -> {
                // hasFocus is also true while a child holds focus, so focusing anything inside the
                // comment records its id; here focusState is the expanded flag and scope the
                // selected-id state.
                val state = o as androidx.compose.ui.focus.FocusState
                if ((state as androidx.compose.ui.focus.FocusState).hasFocus && !(focusState as androidx.compose.runtime.MutableState<Boolean>).value) {
                    (scope as androidx.compose.runtime.MutableState<String?>).value = (comment as TraktCommentReview).id
                }
                return Unit
            }
            // Moves focus up or down and hides the keyboard
            2 -> {
                // Only the Android ACTION_DOWN (0) press acts, so the matching release is returned
                // unconsumed.
                val event = (o as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                if (event.action != 0) return false
                val code = event.keyCode
                // 19 and 20 are the Android D-pad up and down key codes; any other key returns
                // false before any state changes.
                val direction = when (code) {
                    19 -> androidx.compose.ui.focus.FocusDirection.Up
                    20 -> androidx.compose.ui.focus.FocusDirection.Down
                    else -> return false
                }
                (focusState as androidx.compose.runtime.MutableState<Boolean>).value = false
                // The flag in focusState is cleared before focus moves; the keyboard controller in
                // comment may be null, and then only the hide step is skipped.
                val keyboard = comment as androidx.compose.ui.platform.SoftwareKeyboardController?
                if (keyboard != null) {
                    keyboard.hide()
                }
                (scope as androidx.compose.ui.focus.FocusManager).moveFocus(direction)
                // Returning true stops the key from reaching other key handlers.
                return true
            }
            // Back key
            3 -> {
                // Acts on the release (ACTION_UP, 1) of the Back key (4): comment is the
                // CatalogSyncState, focusState the callback run while it is closed and scope the
                // one run while it is open.
                val event = (o as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                if (event.keyCode == 4 && event.action == 1) {
                    if (!(comment as CatalogSyncState).isOpen) (focusState as () -> Unit)() else
                        (scope as () -> Unit)()
                    return true
                }
                // The Back press itself is also consumed so nothing else acts on it before the
                // release runs a callback; every other key returns false.
                if (event.keyCode == 4 && event.action == 0) return true
                return false
            }
            // Focus properties
            4 -> {
                // Here comment is the list checked for content, scope the FocusRequester for up
                // and focusState the one for down.
                val focusScope = o as androidx.compose.ui.focus.FocusProperties
                // focusScope.up is set only for a non-empty list, while focusScope.down is always set.
                if ((comment as List<*>).isNotEmpty()) {
                    focusScope.up = scope as androidx.compose.ui.focus.FocusRequester
                }
                focusScope.down = focusState as androidx.compose.ui.focus.FocusRequester
                return Unit
            }
            else -> {
                // Reached by mode 5, where comment is the LazyListState and focusState the
                // FocusRequester; only key code 19 (D-pad up) is handled.
                val event = (o as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                if (event.keyCode != 19) return false
                // Each ACTION_DOWN, repeats included, launches a new coroutine; the release
                // launches nothing but is still consumed below.
                if (event.action == 0) {
                    (scope as CoroutineScope).launch(
                        block = LaunchLambda(27, comment as androidx.compose.foundation.lazy.LazyListState, focusState as androidx.compose.ui.focus.FocusRequester, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return true
            }
        }
    }
}
