package app.coroutines2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The route content that search ActionInvoker restarts for its kinds above 1. */
object ComposableRouteHelper {
    /** The route's content slot, laid out by [modifier]. */
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier) {
        Box(modifier)
    }
}
