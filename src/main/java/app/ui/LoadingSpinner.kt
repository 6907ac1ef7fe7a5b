package app.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** An indefinite spinner with the theme's defaults (the player's loading overlay and add card). */
@Composable
fun LoadingSpinner() {
    CircularProgressIndicator()
}
