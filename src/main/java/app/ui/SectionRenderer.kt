package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.components.LoadingIndicator

/**
 * Content lambdas over a [state], by [kind]: 16 is the progress indicator beside the advanced
 * settings header (SettingsItemRenderer), shown while its task runs. Kinds 5 and 14 (SwitchLambda's
 * recommendations header and debug playback error items) have no content in the sources and show
 * nothing.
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
            else -> Unit
        }
    }
}
