package app.home

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.MetaPreview

/**
 * What the home screen shows, held by HomeViewModel.uiState; every field starts at its default so
 * the screen can draw before anything has loaded.
 */
data class HomeUiState(
    val catalogRows: List<CatalogRow> = emptyList(),
    val rows: List<HomeListItem> = emptyList(),
    val items: List<MetaPreview> = emptyList(),
    val gridItems: List<HeroBase> = emptyList(),
    val heroItems: List<MetaPreview> = emptyList(),
    val heroSectionEnabled: Boolean = false,
    val showCatalogs: Boolean = false,
    val isLoading: Boolean = true,
    val addonCount: Int = 0,
    val activeProfileId: String? = null,
    val metaCache: Map<String, MetaPreview> = emptyMap(),
    val normalizedBackdropAddon: Set<*> = emptySet<Any?>(),
    val homeLayout: HomeLayout = HomeLayout.MODERN,
    val continueWatchingEnabled: Boolean = false,
    val continueWatchingItems: List<ContentItem> = emptyList(),
    val nextUpItems: List<ContentItem> = emptyList(),
    val upcomingItems: List<ContentItem> = emptyList(),
    val upcomingMonitoringArmed: Boolean = false,
    val normalRows: List<InProgressItem> = emptyList(),
    val shelfRows: List<InProgressItem> = emptyList(),
    val rowSettings: String = "",
    val continueWatchingCardStyle: ContinueWatchingCardStyle = ContinueWatchingCardStyle.WIDE,
    val showContinueWatchingProgress: Boolean = true,
    val showContinueWatchingEpisodeInfo: Boolean = true,
    val trackFocusedItem: Boolean = false,
    val itemOptions: Boolean = false,
    val watchedByKey: Map<String, Boolean> = emptyMap(),
    val isSyncing: Boolean = false,
    val isListPickerSaving: Boolean = false,
    val listsPendingRemoval: List<String> = emptyList(),
    val showLabels: Boolean = true,
    val showType: Boolean = false,
    val showRatings: Boolean = false,
    val actionsVisible: Boolean = false,
    val clearFocusOnHeroClick: Boolean = false,
    val trailerPreviewEnabled: Boolean = false,
    val focusedPosterBackdropEnabled: Boolean = false,
    val focusedPosterBackdropExpandEnabled: Boolean = false,
    val updateAvailable: Boolean = false,
    val updateReady: Boolean = false,
    val isPlaying: Boolean = false,
    /** The continue-watching cards past the row's limit. */
    val continueWatchingOverflow: List<ContentItem> = emptyList(),
)
