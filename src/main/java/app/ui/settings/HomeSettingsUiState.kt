package app.ui.settings

import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout

/** Whether ratings are shown on the home rows. */
data class RatingsSettings(val showRatings: Boolean = true)

/** The home-screen settings as the layout section shows them; each one is stored in LayoutPreferenceDataStore. */
data class HomeSettingsUiState(
    val layout: HomeLayout = HomeLayout.CLASSIC,
    val focusedPosterExpandEnabled: Boolean = false,
    val focusedPosterExpandDelaySeconds: Int = 3,
    val focusedPosterAutoplayTrailerEnabled: Boolean = false,
    val trailerMuted: Boolean = true,
    val focusedPosterTrailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget = FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD,
    val modernLandscapePostersEnabled: Boolean = false,
    val fullScreenHeroBackdropEnabled: Boolean = false,
    val classicFocusGradientEnabled: Boolean = true,
    val heroSectionEnabled: Boolean = true,
    val heroCatalogKeys: List<String> = emptyList(),
    val modernSidebarEnabled: Boolean = false,
    val modernSidebarBlurEnabled: Boolean = true,
    val sidebarCollapsedByDefault: Boolean = false,
    val discoverLocation: DiscoverLocation = DiscoverLocation.IN_SEARCH,
    val defaultDiscoverLocation: DiscoverLocation = DiscoverLocation.IN_SEARCH,
    val posterLabelsEnabled: Boolean = true,
    val catalogAddonNameEnabled: Boolean = true,
    val showCatalogType: Boolean = true,
    val hideUnreleasedContent: Boolean = false,
    val ratingsSettings: RatingsSettings = RatingsSettings(),
    /** The rows of HomeSectionsLambda kind 0's list; no line fills it. */
    val items: List<Any?> = emptyList(),
)
