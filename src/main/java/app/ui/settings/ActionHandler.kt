package app.ui.settings

import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.LayoutMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The autoplay rows' actions (LaunchCallback). No store is named for them, so the settings they
 * change are held here: each action sets [settings] to the value it was given with one field
 * flipped or chosen.
 */
class ActionHandler {
    private val state = MutableStateFlow(AutoplaySettings())
    val settings: StateFlow<AutoplaySettings> get() = state

    suspend fun toggleAutoplay(current: AutoplaySettings) {
        state.value = current.copy(autoplayEnabled = !current.autoplayEnabled)
    }

    suspend fun setLayoutMode(mode: LayoutMode) {
        state.value = state.value.copy(layoutMode = mode)
    }

    suspend fun toggleAutoPlayNext(current: AutoplaySettings) {
        state.value = current.copy(autoNextEnabled = !current.autoNextEnabled)
    }

    /** Switches between picking the source by hand and taking the first stream. */
    suspend fun toggleAutoSelectSource(current: AutoplaySettings) {
        val next = if (current.streamSelectionMode == AutoplayStreamSelectionMode.MANUAL)
            AutoplayStreamSelectionMode.FIRST_STREAM else AutoplayStreamSelectionMode.MANUAL
        state.value = current.copy(streamSelectionMode = next)
    }
}
