/*
 * Builds a fresh home UI state from the staged and unstaged row lists and the stored settings,
 * then writes it into the view model's home state in one update. invoke first suspends on two
 * one-shot flow reads: the TMDB settings and the endless-scrolling flag. It combines them with the
 * current layout to decide whether the hero area is allowed. It then builds a rows snapshot
 * through HomeSnapshotBuilder and attaches it to a HomeUiState whose display flags are copied from
 * the latest home state.
 */
package app.ui

import app.home.HomeSnapshot
import app.home.HomeSnapshotBuilder
import app.home.HomeUiState
import app.retain.StringResources
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.TmdbSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class HomeStateUpdater(
    private val viewModel: SettingsViewModel,
    private val staged: ArrayList<Any>,
    private val unstaged: List<Any>,
    private val currentState: HomeScreenState,
    private val includeImdbAlways: Boolean,
    private val pendingRows: List<Any>
) {
    suspend fun invoke() {
        // first() takes only the current emission, so settings changes made after this call do not
        // reach the state written below.
        val tmdbSettings: TmdbSettings = viewModel.tmdbSettingsDataStore.settings.first()
        val layout = viewModel.homeState.value.homeLayout
        // The modern layout only uses TMDB data when it is enabled for it separately
        val pipelineEnabled = tmdbSettings.enabled &&
            (layout != HomeLayout.MODERN || tmdbSettings.modernHomeEnabled)
        val postCasFlagEnabled = viewModel.layoutPreferences.endlessScrollingFlag.first()
        // The hero is allowed when either source is on. For example, with TMDB enabled, layout
        // MODERN, modernHomeEnabled false and the flag true, pipelineEnabled is false but this is
        // true.
        val resolvedTmdbSettings = pipelineEnabled || postCasFlagEnabled
        // The snapshot's display flags come from currentState, captured at construction, while the
        // HomeUiState below reads them from the state inside update, so the two can differ if the
        // home state changed in between.
        val snapshot = HomeSnapshot(
            staged,
            unstaged,
            emptyList(),
            emptyList(),
            currentState.landscapePostersEnabled,
            currentState.addonNameEnabled,
            currentState.typeSuffixEnabled,
            currentState.imdbRatingsVisibility.showRatings,
            StringResources.DEFAULT
        )
        val update = HomeSnapshotBuilder.build(snapshot, viewModel.dragStore, viewModel.context, null)
        // update retries the lambda if another writer changes homeState concurrently, so the
        // lambda may run more than once and must stay free of side effects.
        viewModel.homeState.update { state ->
            val homeLayout = state.homeLayout
            // Unstaged rows become catalogRows and staged ones contentFeedSections.
            // headerRowEnabled is forced off for the MODERN layout, and rowsSnapshot is set
            // through a second copy after construction.
            state.copy(
                uiState = HomeUiState(
                    catalogRows = unstaged,
                    includeImdbAlways = includeImdbAlways,
                    homeLayout = homeLayout,
                    landscapePostersEnabled = state.landscapePostersEnabled,
                    nextRowPreviewEnabled = state.nextRowPreviewEnabled,
                    imdbRatingsVisibility = state.imdbRatingsVisibility,
                    heroItems = emptyList(),
                    headerRowEnabled = if (homeLayout == HomeLayout.MODERN) false else state.headerRowEnabled,
                    posterLabelsEnabled = state.posterLabelsEnabled,
                    addonNameEnabled = state.addonNameEnabled,
                    hideUnreleased = state.hideUnreleased,
                    trailerEnabled = state.trailerEnabled,
                    trailerDelaySeconds = state.trailerDelaySeconds,
                    trailerMuted = state.trailerMuted,
                    trailerAutoplayEnabled = state.trailerAutoplayEnabled,
                    trailerPlaybackTarget = state.trailerPlaybackTarget,
                    posterWidthDp = state.posterWidthDp,
                    posterHeightDp = state.posterHeightDp,
                    posterCornerRadiusDp = state.posterCornerRadiusDp,
                    progressByItem = state.progressByItem,
                    pendingRows = pendingRows,
                    backdropExpandEnabled = state.backdropExpandEnabled,
                    typeSuffixEnabled = state.typeSuffixEnabled,
                    heroAllowed = resolvedTmdbSettings,
                    contentFeedSections = staged
                ).copy(rowsSnapshot = update)
            )
        }
    }
}
