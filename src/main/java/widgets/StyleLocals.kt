package widgets

import androidx.compose.runtime.compositionLocalOf

object StyleLocals {
    /** The current style; null when none is provided. */
    val localStyle = compositionLocalOf<StyleSpec?> { null }
}
