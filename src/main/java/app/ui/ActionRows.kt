package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An action row that ComposeActionLambda kind 0 re-invokes: its label, the enabled flag, a click action and a
 * modifier. No such row is in the sources yet, so it shows nothing (worked out from that caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ActionRow(label: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
}
