package app.ui.settings

import androidx.compose.runtime.Composable

/**
 * A labelled settings text field that ComposeActionLambda kind 5 re-invokes: its label, the value, the enabled
 * flag and a change callback. No such field is in the sources yet, so it shows nothing (worked out from that
 * caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SettingsTextField(label: String, value: String, enabled: Boolean, onValueChange: (String) -> Unit) {
}
