package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * The Bellebex settings rows' switch callbacks: kind 0 flips the cloud library, any other kind
 * flips resolving. The new value goes into [state] (the list's in-memory state).
 */
class CollectionMapper(
    private val repository: CatalogRepository,
    private val state: MutableState<BellebexSettingsState>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val current = state.value
        state.value = when (kind) {
            0 -> current.copy(cloudLibraryEnabled = !current.cloudLibraryEnabled)
            else -> current.copy(enabled = !current.enabled)
        }
    }
}
