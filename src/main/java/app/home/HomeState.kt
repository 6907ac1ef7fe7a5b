package app.home

import com.sysalin.tv.domain.model.HomeLayout

/**
 * The home screen's layout preferences in one snapshot: HomeStateBuilder turns it into the home
 * UI state, and the shell replaces its sidebar and surface fields. Each default is the layout
 * store's default for the same preference.
 */
data class HomeState(
    val layout: HomeLayout = HomeLayout.CLASSIC,
    val heroCatalogKeys: List<String> = emptyList(),
    val heroSectionEnabled: Boolean = true,
    val posterLabelsEnabled: Boolean = true,
    val catalogAddonNameEnabled: Boolean = true,
    val catalogTypeSuffixEnabled: Boolean = true,
    val landscapePostersEnabled: Boolean = false,
    val hideUnreleasedContent: Boolean = false,
    val blurUnwatchedEpisodes: Boolean = false,
    val groupedHeroes: Boolean = false,
    val continueWatchingSectionMode: Boolean = false,
    val isContinueWatchingEnabled: Boolean = true,
    val amoledSurfacesMode: Boolean = false,
    val sidebarCollapsed: Boolean = false,
    val modernSidebarEnabled: Boolean = false,
    val modernSidebarBlurEnabled: Boolean = true,
)
