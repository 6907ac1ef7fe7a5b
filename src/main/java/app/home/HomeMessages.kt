@file:JvmName("HomeMessages")

package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppColors

/** The message shown in place of content that is empty (ActionDispatcher action 2). */
@Composable
fun EmptyState(message: String, modifier: Modifier) {
    Box(modifier = modifier) {
        Text(text = message, color = LocalAppColors.current.textSecondary)
    }
}

/** A status message over the content (ActionDispatcher's other actions). */
@Composable
fun StatusBanner(message: String, modifier: Modifier) {
    Box(modifier = modifier) {
        Text(text = message, color = LocalAppColors.current.textPrimary)
    }
}
