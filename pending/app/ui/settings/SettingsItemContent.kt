package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.media.util.MediaUtils

@Composable
fun SettingsItemContent(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    dialogState: MutableState<Boolean>,
    kind: Int,
) {
    // Both branches are identical, so every kind value produces the same row.
    when (kind) {
        0 -> {
            val icon = MediaUtils.getInfoIcon()
            // remember has no key, so the lambda keeps the dialogState from the first composition.
            val onOpenDialog: () -> Unit = remember { { dialogState.value = true } }
            settingsRow(icon, title, subtitle, checked, onCheckedChange, onOpenDialog)
        }
        else -> {
            val icon = MediaUtils.getInfoIcon()
            val onOpenDialog: () -> Unit = remember { { dialogState.value = true } }
            settingsRow(icon, title, subtitle, checked, onCheckedChange, onOpenDialog)
        }
    }
}
