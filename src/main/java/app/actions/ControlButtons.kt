package app.actions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Button
import app.ui.theme.LocalAppColors

/** One of the controls panel's action buttons: [label] on a button that runs [onClick]. */
@Composable
fun ControlActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text = label)
    }
}

/** The controls panel's summary line. */
@Composable
fun ControlSummaryText(summary: String) {
    Text(
        text = summary,
        color = LocalAppColors.current.textSecondary,
        style = MaterialTheme.typography.bodySmall,
    )
}
