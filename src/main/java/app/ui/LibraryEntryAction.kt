package app.ui

import androidx.compose.runtime.MutableState
import app.library.LibrarySyncLambda
import app.library.ui.LibraryViewModel
import com.sysalin.tv.domain.model.LibraryEntry

/**
 * Written from its one use (RenderLambda's library cards' long click): puts the card's [key] in [state] and asks
 * [viewModel] to sync the [entry], as the library's other click on a view model and an entry does.
 */
class LibraryEntryAction(
    val key: String,
    val viewModel: LibraryViewModel,
    val entry: LibraryEntry,
    val state: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        state.value = key
        viewModel.send(LibrarySyncLambda(entry.id))
    }
}
