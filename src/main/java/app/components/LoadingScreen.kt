/*
 * Shows a loading state that fills its parent: a vertically and horizontally centred column with
 * the accent-coloured spinner while loading and, beneath it, an optional text in the secondary
 * colour.
 */
package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import components.LoadingIndicator

/**
 * A full-area spinner while [isLoading], with [message] (or the string [messageRes], when not 0)
 * under it.
 */
@Composable
fun LoadingScreen(message: String?, isLoading: Boolean, @StringRes messageRes: Int) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With isLoading false the spinner is left out and only the text, if any, stays centred.
        if (isLoading) {
            LoadingIndicator(LocalAppColors.current.accent)
        }
        // A non-null message wins over the resource; messageRes 0 means no resource, so a null
        // message with messageRes 0 draws no text.
        val text = message ?: if (messageRes != 0) stringResource(messageRes) else null
        if (text != null) {
            Text(text = text, color = LocalAppColors.current.textSecondary)
        }
    }
}
