/*
 * Shows a centred error message above a retry button and moves remote focus onto that button as
 * soon as the screen appears.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.detail.requestFocusSafely
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.richflix.tv.R

/** Full-screen error: the message, centred, and a button that calls [onRetry], which takes focus on entry. */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit) {
    val colors = LocalAppColors.current
    // Remembered so the same requester survives recompositions and stays attached to the button.
    val retry = remember { FocusRequester() }
    // Keyed on Unit, so focus is asked for once on entry and not on every recomposition. The
    // effect starts after the composition is applied, when the button holding the requester is in
    // place.
    LaunchedEffect(Unit) { requestFocusSafely(10, retry) }
    // With spacedBy and CenterVertically, the message and button keep itemGap between them and sit
    // together in the vertical middle.
    Column(
        modifier = Modifier.fillMaxSize().padding(AppSpacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, style = LocalAppTypography.current.bodyLarge, color = colors.textPrimary)
        // The requester is attached here, so the button is the target of the focus request above.
        Button(onClick = onRetry, modifier = Modifier.focusRequester(retry)) {
            Text(text = stringResource(R.string.retry))
        }
    }
}
