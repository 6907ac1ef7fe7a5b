package app.ui

import app.library.ui.LibraryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The library screen's refresh (ReceiverActionFunction kind 16), written from its use: the sync flag is up while the
 * state is derived again from the library's source (the local library, which its store keeps current).
 */
class RefreshLibraryJob(
    private val viewModel: LibraryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isSyncing = true) }
        viewModel.publishState()
        viewModel.uiState.update { it.copy(isSyncing = false) }
    }
}
