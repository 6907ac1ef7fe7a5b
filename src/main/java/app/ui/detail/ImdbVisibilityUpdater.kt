package app.ui.detail

import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility
import kotlinx.coroutines.flow.update

/**
 * Writes a changed setting into the detail UI state.
 * [kind] 0 sets the detail IMDb ratings visibility, 1 the episode options overlay style,
 * anything else the home IMDb ratings visibility.
 */
class ImdbVisibilityUpdater(
    val kind: Int,
    val viewModel: DetailViewModel
) {
    fun update(value: Any) = when (kind) {
        0 -> {
            viewModel.uiState.update {
                // The cast throws ClassCastException when value does not match kind; returning the
                // same state when nothing changed keeps the flow from emitting.
                if (it.detailImdbRatingsVisibility != value as DetailImdbRatingsVisibility) it.copy(detailImdbRatingsVisibility = value) else it
            }
        }
        1 -> {
            viewModel.uiState.update {
                if (it.episodeOptionsOverlayStyle != value as EpisodeOptionsOverlayStyle) it.copy(episodeOptionsOverlayStyle = value) else it
            }
        }
        else -> {
            // Every kind other than 0 and 1, including negatives, lands here.
            viewModel.uiState.update {
                if (it.homeImdbRatingsVisibility != value as HomeImdbRatingsVisibility) it.copy(homeImdbRatingsVisibility = value) else it
            }
        }
    }
}
