package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.components.LoadingIndicator
import app.ui.settings.ActionButton
import com.richflix.tv.R

/**
 * Content lambdas over a [state], by [kind]: 16 is the progress indicator beside the advanced
 * settings header (SettingsItemRenderer), shown while its task runs; 14 is the debug page's error dialog
 * button (SwitchLambda kind 21), which sets the [state] that shows the sample error dialog. Kind 5 (SwitchLambda's
 * recommendations header) has no content in the sources and shows nothing.
 */
class SectionRenderer(val state: MutableState<*>, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Content() {
        when (kind) {
            16 -> LoadingIndicator()
            @Suppress("UNCHECKED_CAST")
            14 -> ActionButton(stringResource(R.string.debug_error_dialog_title)) { (state as MutableState<Boolean>).value = true }
            else -> Unit
        }
    }
}
