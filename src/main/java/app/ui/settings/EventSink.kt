package app.ui.settings

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A settings screen's state holder that events and collected flags are written into. The theme
 * screen's one is ThemeViewModel (ThemeOptionsContent, ThemeSyncCollector and
 * SetCacheEnabledSuspendLambda use it); no store is named for this one, so the state is kept in
 * memory.
 */
class EventSink {
    /** The flags the screen shows; both start off. */
    val state = MutableStateFlow(EventSinkUiState())

    /** The events sent to the screen (app.ui.SwitchLambda kind 23 sends a select on each app icon pick). */
    val events = kotlinx.coroutines.flow.MutableSharedFlow<SettingsEvent>(extraBufferCapacity = 1)

    fun send(event: SettingsEvent) {
        events.tryEmit(event)
    }
}

/** Whether the setting is on ([isEnabled]) and whether its row shows ([isVisible]). */
data class EventSinkUiState(
    val isEnabled: Boolean = false,
    val isVisible: Boolean = false,
)
