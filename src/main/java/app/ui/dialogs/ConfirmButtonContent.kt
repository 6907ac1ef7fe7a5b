/*
 * Gives an input dialog's confirm label as a composable lambda run with an explicit composer,
 * showing the save string unless progress holds true.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.richflix.tv.R

/** An input dialog's confirm label (settings ScreenContentLambda kinds 0 and 1): "Save", empty while [progress] is true. */
class ConfirmButtonContent(val progress: State<Any?>, val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Only a value equal to true blanks the label; null or any other value shows it.
        val body: @Composable () -> Unit = {
            Text(if (progress.value == true) "" else stringResource(R.string.action_save))
        }
        // Only bit 0 of changed is handed on with the composer.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
