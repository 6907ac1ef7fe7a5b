package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.LocalAppColors
import components.LoadingIndicator

/**
 * Full-screen spinner. Over a backdrop the screen is dimmed so the spinner stands out; without one
 * nothing is drawn behind it.
 */
@Composable
fun LoadingOverlay(hasBackdrop: Boolean) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (hasBackdrop) colors.background.copy(alpha = 0.5f) else Color.Transparent),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator(colors.accent)
    }
}
