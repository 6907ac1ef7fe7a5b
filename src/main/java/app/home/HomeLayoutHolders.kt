package app.home

import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.PosterShape

/** The stored layout choices the startup coroutine combines, grouped as its nested combines group them. */
data class HomeLayoutValues(
    val layout: HomeLayout,
    val posterCardStyle: PosterShape,
    val gridItemsPerRow: Int,
    val posterLabelLines: Int,
    val sidebarExpandedWidth: Int,
)

data class HomeLayoutSettings(
    val values: HomeLayoutValues,
    val heroSectionEnabled: Boolean,
    val heroAutoRotate: Boolean,
    val heroRotationInterval: Int,
    val heroTransitionDuration: Int,
)

data class HeroSettings(
    val layoutMode: String?,
    val startupDelaySeconds: Int,
    val descriptionLines: Int,
    val logoWidthPercent: Int,
    val logoHeightPercent: Int,
)

data class PosterButtonSettings(
    val requeryEnabled: Boolean,
    val unwatchedLimit: Int,
    val showType: Boolean,
)

data class HomeLayoutState(
    val layout: HomeLayoutSettings,
    val hero: HeroSettings,
    val continueWatchingPosterMode: Boolean,
    val primaryResumeButton: Boolean,
    val resumeButtonsEnabled: Boolean,
)

/** What decides which catalogs home loads: their stored order and the keys turned off in home settings. */
data class HomeCatalogInputs(
    val catalogOrder: List<String>,
    val disabledCatalogKeys: Set<String>,
)

data class HomeSessionState(
    val homeCatalogInputs: HomeCatalogInputs,
)
