package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

/**
 * The continue-watching and poster-style sections of the home layout page (HomeSectionsBuilder): a section's
 * state and focus requester, the page's shared focused-row state, its view model and two states. No line names
 * their titles or rows, so it shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun SectionLambda(
    saveValueState: MutableState<Int>,
    navigateAction: FocusRequester,
    linkStateHolder: MutableState<Boolean>,
    saveValueLambda: HomeSettingsViewModel,
    settingsExtra: State<*>,
    pxHeight: State<*>,
) {
}
