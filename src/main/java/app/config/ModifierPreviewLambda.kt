/*
 * Wraps ModifierPreview as a composable value that takes only enabled and modifier.
 */
package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ModifierPreview

/**
 * Callers cannot change the last two arguments, which are always false and null.
 */
val ModifierPreviewLambda: @Composable (enabled: Boolean, modifier: Modifier) -> Unit = { enabled, modifier ->
    ModifierPreview(
        enabled,
        modifier,
        false,
        null,
    )
}
