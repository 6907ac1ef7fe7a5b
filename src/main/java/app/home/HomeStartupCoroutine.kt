/*
 * Starts the home screen. It waits until profiles exist, loads the catalogs, then starts
 * collectors in viewModelScope that keep the view model's state matched to its repositories and
 * preferences. Most of these collectors call rebuildHomeRows on every emission. Layout preferences
 * are grouped into settings objects and applied through applyLayoutSettings. The calling coroutine
 * itself suspends in the final profile collector, which reacts to profile switches for as long as
 * that flow keeps emitting.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomeStartupCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        val profileManager = viewModel.profileManager
        // This suspends until hasProfilesFlow emits true, so no catalog loading or collector setup
        // happens before a profile exists.
        profileManager.hasProfilesFlow.first { it }
        viewModel.loadCatalogs()
        // Each launch runs in viewModelScope, so these collectors never block the steps after them
        // and are cancelled with the view model.
        viewModel.viewModelScope.launch { collectContinueWatching(viewModel) }
        viewModel.viewModelScope.launch {
            viewModel.parentalGuideHasNudityFlow.collect { collected ->
                viewModel.hasNudityMap = collected
            }
        }
        val prefRepo = viewModel.layoutPreferenceDataStore
        // combine takes at most five flows with a typed lambda, so the nine layout preferences are
        // nested. The inner combine packs five of them into HomeLayoutValues, and the outer one
        // adds the four hero settings.
        val layoutFlow = combine(
            combine(
                prefRepo.homeLayout,
                prefRepo.selectedPosterCardStyle,
                prefRepo.gridItemsPerRow,
                prefRepo.posterLabelLines,
                prefRepo.modernSidebarExpandedWidth
            ) { layout, cardStyle, gridItems, labelLines, sidebarWidth ->
                HomeLayoutValues(layout, cardStyle, gridItems, labelLines, sidebarWidth)
            },
            prefRepo.heroSectionEnabled,
            prefRepo.heroAutoRotate,
            prefRepo.heroRotationInterval,
            prefRepo.heroTransitionDuration
        ) { values, heroEnabled, autoRotate, rotationInterval, transitionDuration ->
            HomeLayoutSettings(values, heroEnabled, autoRotate, rotationInterval, transitionDuration)
        }
        val heroFlow = combine(
            prefRepo.heroLayoutMode,
            prefRepo.heroStartupDelaySeconds,
            prefRepo.heroDescriptionLines,
            prefRepo.heroLogoWidthPercent,
            prefRepo.heroLogoHeightPercent
        ) { layoutMode, startupDelay, descriptionLines, logoWidth, logoHeight ->
            HeroSettings(layoutMode, startupDelay, descriptionLines, logoWidth, logoHeight)
        }
        val posterButtonFlow = combine(
            prefRepo.posterButtonRequeryEnabled,
            prefRepo.posterButtonUnwatchedLimit,
            prefRepo.posterButtonShowType
        ) { requeryEnabled, unwatchedLimit, showType ->
            PosterButtonSettings(requeryEnabled, unwatchedLimit, showType)
        }
        val layoutStateFlow = combine(
            layoutFlow,
            heroFlow,
            prefRepo.continueWatchingPosterMode,
            prefRepo.continueWatchingPrimaryResumeButton,
            prefRepo.resumeButtonsEnabled
        ) { layout, hero, posterMode, primaryResumeButton, resumeButtonsEnabled ->
            HomeLayoutState(layout, hero, posterMode, primaryResumeButton, resumeButtonsEnabled)
        }
        // distinctUntilChanged drops a pair equal to the one before it. collectLatest cancels an
        // applyLayoutSettings call still running when newer settings arrive.
        viewModel.viewModelScope.launch {
            layoutStateFlow
                .combine(posterButtonFlow) { layout, buttons -> layout to buttons }
                .distinctUntilChanged()
                .collectLatest { (layout, buttons) ->
                    viewModel.applyLayoutSettings(layout, buttons)
                }
        }
        // Only changes to homeCatalogInputs reach onCatalogInputsChanged. The full session state
        // is collected again further down, without this filter.
        viewModel.viewModelScope.launch {
            viewModel.homeSessionState
                .map { it.homeCatalogInputs }
                .distinctUntilChanged()
                .collect { viewModel.onCatalogInputsChanged(it) }
        }
        viewModel.initializeState()
        val wsm = viewModel.watchedSeriesStateHolder
        // The watched-series state is refreshed once with the profile that is active at startup.
        wsm.refresh(wsm.profileManager.activeProfileId.value)
        // These collectors are independent, so a burst of changes across several sources triggers
        // one rebuildHomeRows call per emission.
        viewModel.viewModelScope.launch {
            viewModel.watchProgressRepository.watchedHistoryItemsFlow
                .distinctUntilChanged()
                .collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            viewModel.postersRepository.externalPostersChanged.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            // collectionsDisabled is set before the rebuild so that the rebuild reads the new
            // value.
            viewModel.settingsDataStore.disableCollections.collect { viewModel.collectionsDisabled = it; viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            viewModel.settingsDataStore.collectionCatalogAccentColors.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            viewModel.collectionFolderSnapshots.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            viewModel.traktWatchHistoryService.lastSyncTimestamp.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            // Only changes to the next-aired episodes map cause a rebuild. Other changes to the
            // refresh state are ignored.
            viewModel.nextEpisodeRepository.episodeRefreshStateFlow
                .map { it.nextAiredEpisodesByShow }
                .distinctUntilChanged()
                .collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.collectionPosterRequeryEnabled.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.collectionPosterRequeryUnwatchedLimit.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.collectionPosterShowType.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.posterLabelLines.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.posterVerticalOffset.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.posterHorizontalOffset.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.posterScale.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.posterDescriptionScale.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.posterDescriptionEnabled.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.posterDescriptionLines.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.usePosterImageFallback.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            prefRepo.resumeButtonsLimit.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            viewModel.heroCatalogCache.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            // Every session state emission rebuilds the rows, including ones where
            // homeCatalogInputs did not change.
            viewModel.homeSessionState.collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            viewModel.watchProgressRepository.watchedHistoryEpisodeKeysFlow
                .distinctUntilChanged()
                .collect { viewModel.rebuildHomeRows() }
        }
        viewModel.viewModelScope.launch {
            viewModel.reEmitJob.collect { viewModel.rebuildHomeRows() }
        }
        // Reacts only when the active profile actually changes.
        var lastProfileId = profileManager.activeProfileId.value
        // This collect runs in the caller's coroutine rather than a launch, so run suspends here
        // after all earlier setup has been done.
        profileManager.activeProfileId.collect { profileId ->
            if (profileId != lastProfileId) {
                lastProfileId = profileId
                viewModel.onProfileChanged(profileId)
            }
        }
    }
}
