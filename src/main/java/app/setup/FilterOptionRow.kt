/*
 * Draws a 48 dp high row that fills its parent's width and calls onClick when pressed; the JvmName
 * makes Java see it on a class named FilterOption.
 */
@file:JvmName("FilterOption")

package app.setup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.ui.theme.LocalAppColors

/** A full-width clickable filter row; it shows nothing beyond its surface. */
@Composable
fun FilterOptionRow(onClick: () -> Unit, modifier: Modifier) {
    // Both colours come from LocalAppColors; focus swaps backgroundCard for surfaceFocused.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = LocalAppColors.current.backgroundCard,
            focusedContainerColor = LocalAppColors.current.surfaceFocused
        )
    ) {}
}
