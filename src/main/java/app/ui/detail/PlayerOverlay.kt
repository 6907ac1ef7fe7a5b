package app.ui.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.Text

/** The trailer player's overlay state that kind 0's keys read: keys act while it is [isActive] and [isFocused]. */
data class PlaybackOverlayState(val isActive: Boolean, val isFocused: Boolean)

/** The trailer player's overlay controls. */
object PlayerOverlay {
    /** Shows or hides the controls (the holder kind 0 captures). */
    @JvmStatic
    fun setControlsVisible(controlsVisible: MutableState<Any?>, visible: Boolean) {
        controlsVisible.value = visible
    }
}

/**
 * Kind 2 (the library's tab selector): the tab picked becomes the selected and the pending one; kind 7 (a text
 * field): the text is held and marked pending.
 */
class StatePairLambda(val first: MutableState<Any?>, val second: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        first.value = value
        second.value = if (kind == 2) value else true
    }
}

/**
 * Kind 16: a grid of [a] (the items), each a card with its label from [c] (else its text), a click handing it to
 * [d] ([b], the focused key, and [e], the long click, which the project's Card takes none of, are not read). Kind 14 (a settings group's list over its controller)
 * shows no rows: nothing shows what the controller lists.
 */
class ListContentLambda(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        if (kind != 16) return
        val items = a as List<*>
        val labels = c as Map<*, *>
        (scope as LazyGridScope).items(items.size) { index ->
            val item = items[index]
            Card(onClick = { (d as (Any?) -> Unit)(item) }) {
                Text((labels[item] ?: item).toString(), Modifier.padding(12.dp))
            }
        }
    }
}
