package app.ui.settings

import com.sysalin.tv.data.local.ThemeDataStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A settings screen's state holder that events and collected flags are written into
 * (ThemeSyncCollector mirrors two flags into [state]). No store is named for it, so the state
 * is kept in memory; the two looks it toggles are written to the theme store [modeTransform]
 * (SetCacheEnabledSuspendLambda).
 */
class EventSink(val modeTransform: ThemeDataStore) {
    /** The flags the screen shows; both start off. */
    val state = MutableStateFlow(EventSinkUiState())
}

/** Whether the setting is on ([isEnabled]) and whether its row shows ([isVisible]). */
data class EventSinkUiState(
    val isEnabled: Boolean = false,
    val isVisible: Boolean = false,
)
