/*
 * Renders a row through settingsRow with an Info icon and a callback that sets dialogState to true
 * to open a dialog. Both kind branches do the same thing.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

@Composable
fun SettingsItemContent(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    dialogState: MutableState<Boolean>,
    kind: Int,
) {
    when (kind) {
        0 -> {
            val icon = Icons.Filled.Info
            // remember has no key, so the lambda keeps the first dialogState it was given. A
            // different MutableState passed on a later recomposition is not picked up.
            val onOpenDialog: () -> Unit = remember { { dialogState.value = true } }
            settingsRow(icon, title, subtitle, checked, onCheckedChange, onOpenDialog)
        }
        else -> {
            val icon = Icons.Filled.Info
            val onOpenDialog: () -> Unit = remember { { dialogState.value = true } }
            settingsRow(icon, title, subtitle, checked, onCheckedChange, onOpenDialog)
        }
    }
}
