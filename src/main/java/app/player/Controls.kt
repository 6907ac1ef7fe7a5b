package app.player

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A control's [label] beside a switch showing [checked] (ToggleAction kind 1); it takes no click. */
@Composable
fun ToggleControl(label: Int, checked: Boolean) {
    Row {
        Text(stringResource(label))
        Switch(checked = checked, onCheckedChange = null)
    }
}
