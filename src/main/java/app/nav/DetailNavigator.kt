package app.nav

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.ui.locals.LocalDefaultFactory

/**
 * Holds the composition local whose default is LocalDefaultFactory kind 12 (0). Kinds 12 and 13 read
 * [compositionLocal] before returning, which makes sure this holder is initialized first.
 */
object DetailNavigator {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val compositionLocal: ProvidableCompositionLocal<Int> = compositionLocalOf(defaultFactory = LocalDefaultFactory(12) as () -> Int)
}
