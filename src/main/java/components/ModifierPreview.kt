package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The preview that app.config.ModifierPreviewLambda adapts (its only caller, which passes false
 * and null for the last two). No source says what it draws, so it lays out an empty box with
 * [modifier].
 */
@Composable
fun ModifierPreview(enabled: Boolean, modifier: Modifier, flag: Boolean, extra: Any?) {
    Box(modifier)
}
