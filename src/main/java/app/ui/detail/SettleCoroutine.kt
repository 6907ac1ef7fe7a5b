package app.ui.detail

import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.poster.LibraryViewModel
import ui.poster.PosterOptionsState
import kotlin.coroutines.Continuation

/**
 * Settles the list picker TaskRunner's case 27 opened pending for [target]: its ticks are the ones
 * it opened with (the options hold no list store to read them from), so it stops pending.
 */
class SettleCoroutine(
    val viewModel: LibraryViewModel,
    val target: MetaPreview,
    val state: PosterOptionsState,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(listPickerPending = false) }
    }
}
