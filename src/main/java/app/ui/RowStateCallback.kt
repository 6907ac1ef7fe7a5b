package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.home.CatalogRowUiState

/** A catalog row's item-event callback (CollectionEditorLambda kind 2, [kind] 7), handed in only. */
class RowStateCallback(
    val state: CatalogRowUiState,
    val focusedIndex: MutableIntState,
    val rowState: MutableState<*>,
    val kind: Int,
)
