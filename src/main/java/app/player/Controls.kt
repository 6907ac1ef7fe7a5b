package app.player

import androidx.compose.runtime.Composable
import app.home.ToggleButton

/** A control's [label] beside a switch showing [checked] (ToggleAction kind 1): the same row as kind 0's [ToggleButton]. */
@Composable
fun ToggleControl(label: Int, checked: Boolean) {
    ToggleButton(label, checked)
}
