package app.tasks

import app.setup.ServerSetupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Work launched in a view model's scope; kind 8 (app.ui.FunctionReferenceAdapter kind 20, the server setup's check
 * of a typed address) fetches the configuration document at [value] while the state says checking, then shows the
 * server it found, or the error, in the dialog.
 */
class ViewModelTask(
    val kind: Int,
    val viewModel: ServerSetupViewModel,
    val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableState
        state.update { it.copy(isChecking = true, discoveredServer = null, error = null) }
        val result = viewModel.discoveryService.fetchConfiguration(value)
        state.update {
            it.copy(
                isChecking = false,
                showDialog = true,
                discoveredServer = result.getOrNull(),
                error = result.exceptionOrNull()?.let { error -> error.message ?: error.toString() },
            )
        }
    }
}
