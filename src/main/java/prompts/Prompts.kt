/*
 * Builds OK/Cancel prompts by wrapping a composable body in a lambda and running it directly with
 * the caller's Composer. Both prompts share the private Buttons row, which calls the given
 * callbacks when a button is clicked. The changed flags the callers pass are ignored, and 0 is
 * handed on instead.
 */
package prompts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors

object Prompts {
    /** A confirm prompt (app.config.DispatchingLambda kind 7): [message], then OK ([onConfirm]) and Cancel ([onDismiss]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ConfirmPrompt(changed: Int, composer: Composer, message: String, onConfirm: Function0<*>, onDismiss: Function0<*>) {
        // The cast lets this plain function run the composable body in the caller's composition,
        // with the Composer and a changed value of 0.
        val body: @Composable () -> Unit = {
            Column {
                Text(message, color = LocalAppColors.current.textPrimary)
                Buttons(onConfirm, onDismiss)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** A prompt over [promptState] (app.config.DispatchingLambda kind 8), which has no member to show: OK and Cancel. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun StatePrompt(promptState: PromptState, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Buttons(onConfirm, onDismiss) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Buttons(onConfirm: Function0<*>, onDismiss: Function0<*>) {
        Row {
            // The labels come from the platform's standard ok and cancel strings, so they follow
            // the device language.
            Button(onClick = { onConfirm() }) { Text(stringResource(android.R.string.ok)) }
            Button(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}
