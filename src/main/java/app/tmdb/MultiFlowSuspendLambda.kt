package app.tmdb

import android.content.Context
import androidx.compose.runtime.MutableState
import app.library.ui.LibraryViewModel
import app.selection.SelectedItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work started for a selected library item (ProfileScreenLambda kind 5), written from its use: the loading state
 * is raised while the item is handed to [onResult]; a failure is shown through the view model and kept in the error
 * state.
 */
class MultiFlowSuspendLambda(
    private val viewModel: LibraryViewModel,
    private val onResult: (Any?) -> Any?,
    private val info: SelectedItem,
    @Suppress("unused") private val context: Context,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (loadingState as MutableState<Boolean>).value = true
        runCatching { onResult(info) }.onFailure { error ->
            (errorState as MutableState<String?>).value = error.message
            viewModel.showError(error.message.orEmpty())
        }
        loadingState.value = false
    }
}
