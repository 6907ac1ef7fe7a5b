package app.library.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The library dialog's shared button content (dialogActionButton), worked out from that caller alone: no line
 * shows the label's text, so the button's content draws nothing.
 */
object LibraryComposables {
    val buttonLabel: @Composable RowScope.() -> Unit = {}
}
