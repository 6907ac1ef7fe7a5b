/*
 * Draws Material 3's indeterminate circular spinner in the colour the caller passes, with no
 * progress value.
 */
package components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** An indefinite spinner in [color]. */
@Composable
fun LoadingIndicator(color: Color) {
    CircularProgressIndicator(color = color)
}
