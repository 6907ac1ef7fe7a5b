package settings

import androidx.compose.runtime.MutableState

/** The selected index of a settings detail list (DebugLog kind 2). */
class DetailUiState(val selectedIndex: MutableState<Int>)
