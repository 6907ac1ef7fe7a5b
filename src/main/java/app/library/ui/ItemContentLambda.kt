/*
 * Supplies the body of a lazy grid item, chosen once by mode. Mode 0 draws the cloud search bar
 * and any other mode draws the cloud connection card. Both read stateHolder.value on every call,
 * so each recomposition shows the current UI state, and user actions go back to the view model.
 */
package app.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ItemContentLambda(
    private val viewModel: LibraryViewModel,
    private val stateHolder: MutableState<LibraryUiState>,
    private val mode: Int
) : Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Composer, Int, Unit> {

    override fun invoke(item: androidx.compose.foundation.lazy.grid.LazyGridItemScope, composer: Composer, changedFlags: Int) {
        when (mode) {
            0 -> {
                val cloudSearchQuery = stateHolder.value.cloudSearchQuery
                // The adapter wraps the view model with index 9 and is passed as the query-change
                // handler.
                val onSearchQueryChange = app.ui.FunctionReferenceAdapter(viewModel as Any, 9)
                CardItem.CloudSearchBar(
                    cloudSearchQuery,
                    onSearchQueryChange,
                    composer,
                    0
                )
            }

            else -> {
                val connectMessage = stateHolder.value.pendingOperation
                val isSyncing = stateHolder.value.isSyncing
                // True whenever any CloudLibrary value is set, whatever its two flags are.
                val hasBaseUrl = stateHolder.value.cloudLibrary != null
                val onConnect = viewModel::openCloudLibrarySetup
                val onDisconnect = viewModel::clearCloudLibraryConfig
                // Connect and disconnect go through method references, so the card only calls back
                // into the view model and never changes stateHolder itself.
                CardItem.CloudConnectionCard(connectMessage, isSyncing, hasBaseUrl, onConnect, onDisconnect, composer, 0)
            }
        }
    }
}
