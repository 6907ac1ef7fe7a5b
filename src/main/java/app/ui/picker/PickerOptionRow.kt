package app.ui.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Button
import app.ui.theme.AppSpacing

/**
 * A picker option's row: the option's label (marked when [isSelected]; a click runs [onClick]; [focusRequester],
 * when given, is its focus target) and a button for the option's secondary action. [sharedAction], the same for
 * every row, reaches nothing yet.
 */
@Composable
fun PickerOptionRowContent(
    option: PickerOption,
    isSelected: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
    sharedAction: () -> Unit,
    onSecondary: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val labelModifier = Modifier.weight(1f)
        Button(
            onClick = onClick,
            modifier = if (focusRequester != null) labelModifier.focusRequester(focusRequester) else labelModifier,
        ) {
            Text(text = if (isSelected) "✓ " + option.label else option.label)
        }
        Button(onClick = onSecondary) { Text(text = "…") }
    }
}
