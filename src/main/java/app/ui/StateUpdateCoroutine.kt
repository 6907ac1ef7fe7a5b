/*
 * Runs once when launched and sets one shared state according to kind and the active flag; it
 * never suspends.
 */
package app.ui

import app.menu.setSubmenuOpen
import app.settings.SettingsSection
import kotlinx.coroutines.CoroutineScope

class StateUpdateCoroutine(
    private val active: Boolean,
    private val state: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0, 1 and 2 and the default act only when active is false; kind 3 acts only when it
        // is true.
        when (kind) {
            0 -> if (!active) state.value = null
            1 -> if (!active) setSubmenuOpen(state, false)
            2 -> if (!active) state.value = SettingsSection.Avatar
            3 -> if (active) state.value = true
            else -> if (!active) state.value = false
        }
    }
}
