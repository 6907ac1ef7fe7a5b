/*
 * Provides pieces for library dialogs: a full-width action button for column content and a focus
 * modifier that uses the theme accent colour.
 */
package app.library.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import details.FocusChangeHandler
import androidx.compose.foundation.layout.ColumnScope as DialogContentScope
import app.ui.theme.LocalAppColors

/**
 * The button is disabled while isBusy is true, so clicks are ignored. The container colour is
 * fixed, the text colour comes from the app theme, and the label is the shared buttonLabel
 * content.
 */
internal fun dialogActionButton(isBusy: Boolean, onClick: () -> Unit): @Composable DialogContentScope.() -> Unit = {
    val colors = ButtonDefaults.colors(
        containerColor = Color(0xFF4A2323),
        contentColor = LocalAppColors.current.textPrimary
    )
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = !isBusy,
        colors = colors,
        content = LibraryComposables.buttonLabel
    )
}

/**
 * Uses composed so that each element can read the CompositionLocal colour when it is composed.
 */
internal fun Modifier.libraryOptionFocusable(onFocused: () -> Unit, enabled: Boolean): Modifier = composed {
    val color = LocalAppColors.current.accent
    // The handler is remembered with colour, callback and enabled as keys. It is rebuilt only when
    // one of them changes.
    onFocusChanged(remember(color, onFocused, enabled) { FocusChangeHandler(color, onFocused, enabled) })
}
