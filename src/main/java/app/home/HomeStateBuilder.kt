/*
 * Assembles HomeUiState2 from the catalog layout and display flags, the focused-poster backdrop
 * and trailer settings, and the poster card width, height and corner radius.
 */
package app.home

import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility

class HomeStateBuilder {

    /**
     * Arguments are passed by position, so their order must match the HomeUiState2 constructor;
     * two flags are always false and the IMDb ratings visibility is always SHOW_ALL, whatever the
     * inputs.
     */
    operator fun invoke(
        catalogData: HomeState,
        focusedPoster: FocusedPosterSettings,
        posterCardWidthDp: Int,
        posterCardHeightDp: Int,
        posterCardCornerRadiusDp: Int,
    ): HomeUiState2 = HomeUiState2(
        catalogData.layout,
        catalogData.heroCatalogKeys,
        catalogData.heroSectionEnabled,
        catalogData.posterLabelsEnabled,
        catalogData.catalogAddonNameEnabled,
        catalogData.catalogTypeSuffixEnabled,
        catalogData.landscapePostersEnabled,
        catalogData.hideUnreleasedContent,
        catalogData.blurUnwatchedEpisodes,
        false,
        false,
        HomeImdbRatingsVisibility.SHOW_ALL,
        focusedPoster.backdropExpandEnabled,
        focusedPoster.backdropExpandDelaySeconds,
        focusedPoster.trailerEnabled,
        focusedPoster.trailerMuted,
        focusedPoster.trailerPlaybackTarget,
        posterCardWidthDp,
        posterCardHeightDp,
        posterCardCornerRadiusDp,
    )
}
