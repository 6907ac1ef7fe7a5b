/*
 * Collects active profile ids. Each id is copied into the view model's UI state, and home is
 * reloaded for every emission except the one that arrives while skipFirst is set.
 */
package app.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class StatusCollector(
    private val owner: HomeViewModel,
    private val skipFirst: Ref.BooleanRef
) : FlowCollector<String?> {
    override suspend fun emit(activeProfileId: String?) {
        owner.mutableUiState.update { it.copy(activeProfileId = activeProfileId) }
        // Clearing the shared Ref here also changes it for every other holder of the same Ref.
        if (skipFirst.element) {
            skipFirst.element = false
        } else {
            owner.reloadHome()
        }
    }
}
