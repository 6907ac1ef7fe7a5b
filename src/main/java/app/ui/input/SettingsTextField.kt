package app.ui.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.tv.material3.Text
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * One-line text field of the settings pages. The placeholder shows while the value is empty; with
 * isPassword the text is masked. The border takes the focus colour while the field has focus. The field opens on
 * the value with its cursor at the end, so typing goes on after it; a value set from outside puts the cursor at its end too.
 */
@Composable
fun SettingsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(AppRadius.small)
    var field by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    BasicTextField(
        value = field.takeIf { it.text == value } ?: TextFieldValue(value, TextRange(value.length)),
        onValueChange = { field = it; if (it.text != value) onValueChange(it.text) },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .background(colors.backgroundCard, shape)
            .border(AppSpacing.borderWidth, if (focused) colors.focusBorder else colors.border, shape),
        textStyle = typography.bodyMedium.copy(color = colors.textPrimary),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        cursorBrush = SolidColor(colors.accent),
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.padding(AppSpacing.medium)) {
                if (value.isEmpty()) {
                    Text(text = placeholder, style = typography.bodyMedium, color = colors.textTertiary)
                }
                innerTextField()
            }
        },
    )
}
