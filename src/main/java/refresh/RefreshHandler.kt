package refresh

import app.library.ui.LibraryViewModel

/** A refresh notice paired with the selected filter (the library's StateCollectorLambda kind 7): the state is derived again. */
class RefreshHandler(private val viewModel: LibraryViewModel, private val continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(pair: Any?) {
        viewModel.publishState()
    }
}
