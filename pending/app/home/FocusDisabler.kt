package app.home

import androidx.compose.ui.focus.FocusPropertiesScope

/**
 * Applied as focus properties, it keeps the element from ever taking focus.
 */
object FocusDisabler : (FocusPropertiesScope) -> Unit {
    override fun invoke(arg1: FocusPropertiesScope) {
        arg1.canFocus = false
    }
}
