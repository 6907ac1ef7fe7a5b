package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.update
import ui.poster.LibraryViewModel
import ui.poster.PosterOptionsViewModel
import ui.poster.showPosterOptions

/**
 * Home's poster options (the first commit's showPosterOptions, over the home's library and watch-progress
 * repositories): draws the dialog of the long-pressed card and gives the long press that opens it for a card
 * (its item and addon base URL). The dialog's details button opens the card's detail through [onNavigateToDetail].
 */
@Composable
fun homePosterOptions(home: HomeViewModel, onNavigateToDetail: (String, String, String) -> Unit): (MetaPreview, String) -> Unit {
    val options = viewModel { PosterOptionsViewModel(LibraryViewModel(home.libraryRepository, home.watchProgressRepository)) }
    showPosterOptions(options.controller.uiState.collectAsState().value, options.controller) { id, type, addonBaseUrl ->
        onNavigateToDetail(id, type, addonBaseUrl.orEmpty())
    }
    return remember(options) {
        { item, addonBaseUrl ->
            options.controller.uiState.update { it.copy(target = item, originalItemId = item.id, addonBaseUrl = addonBaseUrl) }
        }
    }
}
