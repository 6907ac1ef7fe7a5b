@file:Suppress("ClassName")

package io.ktor.network.sockets

/**
 * A merged lambda class under the minified name its callers give, written from its calls: each [kind] is one of
 * them, with its two captured values.
 */
class a_2(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> throw IllegalArgumentException("a_2 kind $kind")
    }

    override fun invoke(p: Any?): Any? = when (kind) {
        // A text field's context menu item click (app.ui.SwitchLambda's text toolbar actions, given the menu's
        // session): runs the action [first], then closes the menu unless [second], when given, says to keep it open.
        24 -> {
            (first as () -> Any?).invoke()
            if ((second as (() -> Any?)?)?.invoke() as Boolean? ?: true) {
                (p as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession).close()
            }
            Unit
        }
        else -> throw IllegalArgumentException("a_2 kind $kind")
    }
}
