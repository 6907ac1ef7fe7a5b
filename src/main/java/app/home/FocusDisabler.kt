/*
 * Focus-properties callback that marks its element as unable to take focus.
 */
package app.home

import androidx.compose.ui.focus.FocusProperties

object FocusDisabler : (FocusProperties) -> Unit {
    override fun invoke(arg1: FocusProperties) {
        arg1.canFocus = false
    }
}
