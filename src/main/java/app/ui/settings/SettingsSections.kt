@file:JvmName("SettingsSections")

package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.ui.theme.LocalAppColors

// Section composables that the Java restart lambdas call by these names.

/** A section's clickable action row, in the elevated colour; focusRequester is attached to it. */
@Composable
fun SettingsSectionAction(onClick: () -> Unit, focusRequester: FocusRequester) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp).focusRequester(focusRequester),
        shape = ClickableSurfaceDefaults.shape(focusShapeForStyle()),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = LocalAppColors.current.backgroundElevated,
            focusedContainerColor = LocalAppColors.current.surfaceFocused
        )
    ) {}
}
