package app.home

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility
import com.sysalin.tv.domain.model.HomeLayout

/**
 * The home layout state HomeStateBuilder builds, in its constructor's order: the [HomeState]
 * preferences, the focused-poster settings and the poster card size.
 */
data class HomeUiState2(
    val layout: HomeLayout,
    val heroCatalogKeys: List<String>,
    val heroSectionEnabled: Boolean,
    val posterLabelsEnabled: Boolean,
    val catalogAddonNameEnabled: Boolean,
    val catalogTypeSuffixEnabled: Boolean,
    val landscapePostersEnabled: Boolean,
    val hideUnreleasedContent: Boolean,
    val blurUnwatchedEpisodes: Boolean,
    val groupedHeroes: Boolean,
    val continueWatchingSectionMode: Boolean,
    val imdbRatingsVisibility: HomeImdbRatingsVisibility,
    val backdropExpandEnabled: Boolean,
    val backdropExpandDelaySeconds: Int,
    val trailerEnabled: Boolean,
    val trailerMuted: Boolean,
    val trailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget,
    val posterCardWidthDp: Int,
    val posterCardHeightDp: Int,
    val posterCardCornerRadiusDp: Int,
)
