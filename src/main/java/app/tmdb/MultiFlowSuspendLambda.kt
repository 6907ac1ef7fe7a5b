package app.tmdb

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.HomeViewModel
import app.library.ui.LibraryViewModel
import app.selection.SelectedItem
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.ListMembershipChanges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Suspend work picked by [kind], written from its uses. Kind 5 (ProfileScreenLambda kind 5): the work started for a
 * selected library item: the loading state is raised while the item is handed to the result callback; a failure is
 * shown through the view model and kept in the error state. Kind 2 (ReceiverActionFunction kind 12): home's list
 * picker confirms the removal of its entry from the lists pending removal: the saving flag is raised, and the pending
 * entry, changes and lists are then cleared. Home holds no library source (its local library has no lists), so the
 * changes are handed to none.
 */
class MultiFlowSuspendLambda private constructor(
    private val kind: Int,
    private val viewModel: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        viewModel: LibraryViewModel,
        onResult: (Any?) -> Any?,
        info: SelectedItem,
        @Suppress("UNUSED_PARAMETER") context: Context,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(5, viewModel, onResult, info, loadingState, errorState)

    constructor(
        viewModel: HomeViewModel,
        entry: LibraryEntryInput,
        changes: ListMembershipChanges,
        lists: List<String>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, viewModel, entry, changes, lists, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            val home = viewModel as HomeViewModel
            home.mutableUiState.update { it.copy(isListPickerSaving = true) }
            home.pendingLibraryEntry = null
            home.pendingMembershipChanges = null
            home.mutableUiState.update { it.copy(isListPickerSaving = false, listsPendingRemoval = emptyList()) }
            return
        }
        val library = viewModel as LibraryViewModel
        val onResult = first as (Any?) -> Any?
        val loadingState = third as MutableState<Boolean>
        val errorState = fourth as MutableState<String?>
        loadingState.value = true
        runCatching { onResult(second) }.onFailure { error ->
            errorState.value = error.message
            library.showError(error.message.orEmpty())
        }
        loadingState.value = false
    }
}
