/*
 * As a focus-properties block, it sets canFocus to false so neither key navigation nor
 * requestFocus lands on the node.
 */
package app.ui2

import androidx.compose.ui.focus.FocusProperties

/** Makes the target unfocusable. */
internal object FocusBlockerModifier : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = false
    }
}
