/*
 * Renders the regex dialog's pattern field inside a box that the given requester can focus. The
 * text comes from patternState, and a null pattern shows as an empty field. Each edit stores the
 * new text and clears any error shown for the old one. The body is invoked directly with the
 * caller's composer, so it composes inside the caller's group.
 */
package app.ui.autoplay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.ui.input.SettingsTextField
import com.richflix.tv.R

/**
 * The regex dialog's pattern field (settings ScreenContentLambda kind 2): typing sets [patternState] and clears
 * [errorState]; [requester] focuses it.
 */
class RegexInputFieldContent(
    val requester: FocusRequester,
    val keyboard: SoftwareKeyboardController,
    val patternState: MutableState<Any?>,
    val focusState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(Modifier.focusRequester(requester)) {
                // Clearing errorState on every keystroke drops a stale validation message as soon
                // as the pattern changes.
                SettingsTextField(
                    (patternState.value as String?) ?: "",
                    { patternState.value = it; errorState.value = null },
                    stringResource(R.string.autoplay_regex_placeholder),
                )
            }
        }
        // Only the lowest bit of changed is passed on, because the body takes no arguments of its
        // own for the rest of the mask to describe.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
