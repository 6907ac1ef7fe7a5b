/*
 * Builds a suspend lambda that writes a Boolean flag into ThemeViewModel state.
 */
package app.ui.settings

import kotlinx.coroutines.flow.update

fun ThemeSyncCollector(viewModelState: ThemeViewModel, kind: Int): suspend (Boolean) -> Unit = { value ->
    when (kind) {
        // kind 0 writes isEnabled and any other kind writes isVisible. update applies the change
        // atomically, and returning old avoids a copy when the value already matches.
        0 -> viewModelState.state.update { old ->
            if (old.isEnabled != value) old.copy(isEnabled = value) else old
        }
        else -> viewModelState.state.update { old ->
            if (old.isVisible != value) old.copy(isVisible = value) else old
        }
    }
}
