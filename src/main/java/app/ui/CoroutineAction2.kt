package app.ui

import app.library.ui.LibraryViewModel
import app.library.ui.TraktListEditorState
import com.richflix.tv.R
import kotlin.coroutines.Continuation

/**
 * Suspend work picked by [kind], written from its one use (ReceiverActionFunction kind 22 hands kind 11 to
 * LibraryViewModel.runListAction): kind 11 saves the list editor's list under its trimmed name. No file holds a
 * request that creates or updates a list (the Trakt API here deletes and reorders lists only), so the save fails
 * with the save-failed message.
 */
@Suppress("UNUSED_PARAMETER")
class CoroutineAction2(
    editor: TraktListEditorState,
    private val viewModel: LibraryViewModel,
    name: String,
    completion: Continuation<*>?,
    kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        throw IllegalStateException(viewModel.context.getString(R.string.library_error_save_list_failed))
    }
}
