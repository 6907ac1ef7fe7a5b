package app.catalog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.settings.HomeSettingsViewModel

/**
 * The rows of the detail-page layout section (SectionContentLambda kind 4): its selection, layout
 * settings, preview, option and focus states. No such rows are in the sources yet, so it shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun LayoutDetailContent(
    selectionState: MutableState<*>,
    layoutSettings: HomeSettingsViewModel,
    previewState: State<*>,
    optionState: MutableState<*>,
    focusedState: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {}
