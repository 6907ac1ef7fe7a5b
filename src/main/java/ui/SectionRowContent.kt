package ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.ui.settings.HomeSettingsViewModel

/**
 * A row of the home settings' item list (app.ui.settings.HomeSectionsLambda kind 0), written from its call; no line
 * shows what a row holds or draws, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
class SectionRowContent(
    val items: List<*>,
    val viewModel: HomeSettingsViewModel,
    val focusRequester: FocusRequester,
    val uiState: State<Any?>,
    val valueState: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Unit
}
