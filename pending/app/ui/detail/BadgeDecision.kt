package app.ui.detail

import app.player.CatalogSyncState
import app.ui.shared.LaunchLambda
import com.sysalin.tv.domain.model.TraktCommentReview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * mode selects the handler. The primary constructor is public, so callers that build modes 0, 2, 3
 * or 4 directly must pass fields whose types match the casts in invoke. Any mode outside 0–4 runs
 * the else branch.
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

    override fun invoke(o: Any): Any {
        when (mode) {
            // Pages with the direction keys and expands on the select keys
            0 -> {
                val event = (o as o2.b_2).a
                val expanded = focusState as androidx.compose.runtime.MutableState<Boolean>
                val pager = comment as y.h2_2
                // Only events for which o2.d_2.c returns 2 are handled. All others return false.
                val ownerFocused = o2.d_2.c(event) == 2
                if (!ownerFocused) return false
                else {
                    // A page step launches only while pager.a.h() is below pager.e.h() for one
                    // key, or above 0 for the other, so no step starts past either end. At an end
                    // the key is not consumed.
                    return if (o2.a_2.a(o2.d_2.a(event.keyCode), o2.a_2.e) && pager.a.h() < pager.e.h()) {
                        (scope as CoroutineScope).launch(block = PageStepLambda(pager, null, 0) as suspend CoroutineScope.() -> Unit)
                        true
                    } else if (o2.a_2.a(o2.d_2.a(event.keyCode), o2.a_2.d) && pager.a.h() > 0) {
                        (scope as CoroutineScope).launch(block = PageStepLambda(pager, null, 1) as suspend CoroutineScope.() -> Unit)
                        true
                    } else if (!expanded.value && (
                        o2.a_2.a(o2.d_2.a(event.keyCode), o2.a_2.h) ||
                        o2.a_2.a(o2.d_2.a(event.keyCode), o2.a_2.r) ||
                        o2.a_2.a(o2.d_2.a(event.keyCode), o2.a_2.E))
                    ) {
                        // Only the first select expands. Once expanded, these keys return false.
                        expanded.value = true
                        true
                    } else false
                }
            }
            // Focus change
            1 -> {
                val state = o as b2.i0_2
                if ((state as b2.j0_2).b() && !(focusState as androidx.compose.runtime.MutableState<Boolean>).value) {
                    (scope as androidx.compose.runtime.MutableState<String?>).value = (comment as TraktCommentReview).id
                }
                return Unit
            }
            // Moves focus up or down and hides the keyboard
            2 -> {
                val event = (o as o2.b_2).a
                if (event.action != 0) return false
                val code = event.keyCode
                val direction = when (code) {
                    19 -> 5
                    20 -> 6
                    else -> return false
                }
                (focusState as androidx.compose.runtime.MutableState<Boolean>).value = false
                val keyboard = comment as x2.n2_2?
                if (keyboard != null) {
                    (keyboard as x2.m1_2).a()
                }
                ((scope as b2.m_2) as b2.r_2).i(direction, true)
                return true
            }
            // Back key
            3 -> {
                val event = (o as o2.b_2).a
                // Both the down and the up of code 4 are consumed, but the action runs only on
                // release, so once per press.
                if (event.keyCode == 4 && event.action == 1) {
                    if (!(comment as CatalogSyncState).isOpen) (focusState as () -> Unit)() else
                        (scope as () -> Unit)()
                    return true
                }
                if (event.keyCode == 4 && event.action == 0) return true
                return false
            }
            // Focus properties
            4 -> {
                val focusScope = o as b2.t_2
                // focusScope.b is set only for a non-empty list, while focusScope.a is always set.
                if ((comment as List<*>).isNotEmpty()) {
                    focusScope.b(scope as androidx.compose.ui.focus.FocusRequester)
                }
                focusScope.a(focusState as androidx.compose.ui.focus.FocusRequester)
                return Unit
            }
            else -> {
                val event = (o as o2.b_2).a
                if (event.keyCode != 19) return false
                // Every down of code 19, repeats included, launches a new coroutine, and its
                // release is consumed as well.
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
