/*
 * Emits the lazy-list content of a browse screen: one overview item first, then up to three credit
 * sections in the order movie, TV, crew. Each section is a header item followed by one row per
 * entry, and any section whose list is empty is left out entirely. Every credit row shares the
 * same item-click callback.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class CatalogRowsBuilder(
    private val state: BrowseUiState,
    private val compactLayout: Boolean,
    private val onPlayClick: (Any?) -> Unit,
    private val onTrailerClick: (Any?) -> Unit,
    private val onLibraryToggle: (Any?) -> Unit,
    private val onWatchedToggle: (Any?) -> Unit,
    private val onShareClick: (Any?) -> Unit,
    private val onRateClick: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val onShowMore: () -> Unit,
    private val onItemClick: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            BrowseOverviewSection(
                state, compactLayout, onPlayClick, onTrailerClick, onLibraryToggle, onWatchedToggle, onShareClick,
                onRateClick, onBack, onShowMore
            )
        }
        val movieCredits = state.movieCredits
        val crewCredits = state.crewCredits
        val tvCredits = state.tvCredits
        // The header is emitted only together with its rows, so an empty list produces neither.
        if (movieCredits.isNotEmpty()) {
            scope.item { MovieCreditsHeader() }
            val credits = state.movieCredits
            scope.items(credits) { item -> MovieCreditRow(item, onItemClick) }
        }
        if (tvCredits.isNotEmpty()) {
            scope.item { TvCreditsHeader() }
            scope.items(tvCredits) { item -> TvCreditRow(item, onItemClick) }
        }
        // Crew credits are read before TV credits but rendered after them.
        if (crewCredits.isNotEmpty()) {
            scope.item { CrewCreditsHeader() }
            scope.items(crewCredits) { item -> CrewCreditRow(item, onItemClick) }
        }
    }
}
