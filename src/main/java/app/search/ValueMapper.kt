/*
 * Adapts a one-argument callback by casting and converting its argument according to kind before
 * invoking it. Most kinds discard the callback's result and return Unit; kind 11 and the fallback
 * return a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import com.sysalin.tv.data.local.PlayMode

// `kind` selects how the argument is converted before it is passed to `function`.
class ValueMapper(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?,
    ): Any? {
        when (kind) {
            0 -> function((p1 as androidx.compose.ui.focus.FocusState).hasFocus)
            1 -> function(p1 as Boolean)
            2 -> function(p1 as Int)
            // Float division, so 5 becomes 2.5f rather than 2.
            3 -> function((p1 as Int) / 2f)
            4 -> function((p1 as Int) / 2f)
            5 -> function(p1 as Int)
            // Int multiplication wraps on overflow, for example 3,000,000 * 1000 exceeds
            // Int.MAX_VALUE.
            6 -> function((p1 as Int) * 1000)
            7 -> function((p1 as Int) * 1000)
            8 -> function((p1 as Int) * 1000)
            9 -> function(if (p1 as Boolean) PlayMode.AUTO else PlayMode.MANUAL)
            10 -> function((p1 as Int) * 1000)
            11 -> {
                val e = p1 as Throwable
                // Returns the callback's Throwable only when its message equals the original
                // message or the original's toString(). It returns null otherwise, and also when
                // the callback throws or returns a non-Throwable.
                return runCatching { (function(e) as Throwable).takeIf { e.message == it.message || it.message == e.toString() } }.getOrNull()
            }
            12 -> function(p1 as String)
            13 -> function((p1 as androidx.compose.ui.focus.FocusState).isFocused)
            else -> {
                val node = p1 as androidx.compose.ui.node.TraversableNode
                // Throws IllegalStateException when the node is not a ScrollableContainerNode.
                check(node is androidx.compose.foundation.gestures.ScrollableContainerNode) { "Node is not a GestureNode instance" }
                // The callback must return a Boolean, otherwise the cast throws.
                return function(node.enabled) as Boolean
            }
        }
        return Unit
    }
}
