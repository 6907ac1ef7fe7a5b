package app.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Yayilan kumeyi [HomeViewModel.mutableUiState] durumuna yazar. Ilk yayimda
 * yalnizca bayrak sifirlanir; sonraki yayimlarda ana ekran icerigi yenilenir.
 */
class CatalogStateUpdater(
    val viewModel: HomeViewModel,
    val initialEmission: Ref.BooleanRef,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Set fails here before any state is changed.
        val normalized = value as Set<*>
        // The set is written before the flag check, so even the first emission reaches the UI
        // state.
        viewModel.mutableUiState.update { it.copy(normalizedBackdropAddon = normalized) }
        if (initialEmission.element) {
            initialEmission.element = false
            return
        }
        viewModel.refreshHomeContent()
    }
}
