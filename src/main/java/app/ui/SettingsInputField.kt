package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.input.SettingsTextField

/**
 * The text field DeferredComposable (kind 0) restarts through SettingsComponents.InputField: [value] edited in a
 * settings text field, each change handed to [onValueChange], [placeholder] shown while it is empty, and
 * [focusRequester] (when given) moving focus into it.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    focusRequester: FocusRequester? = null,
) {
    Box(if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier) {
        SettingsTextField(value, onValueChange, placeholder)
    }
}
