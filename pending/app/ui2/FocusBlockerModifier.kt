/*
 * As a focus-properties block, it sets canFocus to false so neither key navigation nor
 * requestFocus lands on the node.
 */
package app.ui2

import androidx.compose.ui.focus.FocusPropertiesScope

/** Makes the target unfocusable. */
internal object FocusBlockerModifier : (FocusPropertiesScope) -> Unit {
    override fun invoke(properties: FocusPropertiesScope) {
        properties.canFocus = false
    }
}
