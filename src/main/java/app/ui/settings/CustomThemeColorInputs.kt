package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.components.AppDialog
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * Remote-friendly picker for one color of the custom theme: hue, saturation and brightness each
 * step with "-" and "+". The steps are kept per [colorIndex], so a hue survives a saturation of 0
 * while the same slot is edited; switching slots starts again from that slot's [color].
 * [focusRequester] sits on the first button.
 */
@Composable
fun ColorPicker(
    color: Int,
    colorIndex: Int,
    onColorChange: (Int) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    var hsv by remember(colorIndex) {
        mutableStateOf(FloatArray(3).also { android.graphics.Color.colorToHSV(color, it) })
    }

    // Changes one channel, clamped to its range, and hands the opaque color on.
    fun step(channel: Int, delta: Float) {
        val max = if (channel == 0) 359f else 1f
        val next = hsv.copyOf()
        next[channel] = (next[channel] + delta).coerceIn(0f, max)
        hsv = next
        onColorChange(android.graphics.Color.HSVToColor(next))
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        ColorChannelRow(
            title = stringResource(R.string.custom_theme_hue),
            value = hsv[0].toInt().toString(),
            onDecrease = { step(0, -15f) },
            onIncrease = { step(0, 15f) },
            modifier = Modifier.focusRequester(focusRequester),
        )
        ColorChannelRow(
            title = stringResource(R.string.custom_theme_saturation),
            value = "${(hsv[1] * 100).toInt()}%",
            onDecrease = { step(1, -0.05f) },
            onIncrease = { step(1, 0.05f) },
            modifier = Modifier,
        )
        ColorChannelRow(
            title = stringResource(R.string.custom_theme_brightness),
            value = "${(hsv[2] * 100).toInt()}%",
            onDecrease = { step(2, -0.05f) },
            onIncrease = { step(2, 0.05f) },
            modifier = Modifier,
        )
    }
}

@Composable
private fun ColorChannelRow(
    title: String,
    value: String,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textSecondary,
            style = MaterialTheme.typography.labelMedium,
        )
        Button(onClick = onDecrease, modifier = modifier) { Text("-") }
        Text(value, modifier = Modifier.width(56.dp), color = LocalAppColors.current.textPrimary)
        Button(onClick = onIncrease) { Text("+") }
    }
}

/**
 * Hex entry for one color: shows [color] as "#RRGGBB"; Save hands on the parsed color (six digits
 * are made opaque, eight keep their alpha), an entry that does not parse shows an error instead.
 */
@Composable
fun HexColorDialog(
    color: Int,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    var text by remember { mutableStateOf("#%06X".format(color and 0xFFFFFF)) }
    var invalid by remember { mutableStateOf(false) }

    fun submit() {
        val parsed = parseHexColor(text)
        if (parsed == null) {
            invalid = true
        } else {
            onConfirm(parsed)
        }
    }

    AppDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.custom_theme_hex_title),
        subtitle = null,
        width = 420.dp,
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                invalid = false
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            isError = invalid,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { submit() }),
        )
        if (invalid) {
            Text(
                stringResource(R.string.custom_theme_hex_invalid),
                color = LocalAppColors.current.error,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
            Button(onClick = { submit() }) { Text(stringResource(R.string.action_save)) }
            Button(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
        }
    }
}

/** "#RRGGBB" or "#AARRGGBB" (the "#" optional) as a color; null when it is neither. */
internal fun parseHexColor(text: String): Int? {
    val digits = text.trim().removePrefix("#")
    if (digits.length != 6 && digits.length != 8) return null
    val value = digits.toLongOrNull(16) ?: return null
    return if (digits.length == 6) (0xFF000000L or value).toInt() else value.toInt()
}
