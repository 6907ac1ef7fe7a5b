/*
 * Renders one section of the home settings screen straight into the caller's column, with
 * sectionIndex choosing the content. Index 0 holds the poster-expansion and trailer-autoplay
 * options, index 1 holds the layout picker, the layout-specific toggles and the hero catalog
 * chips, and any other index holds the sidebar, discover and catalog display options. Each toggle
 * reads its value from settingsUiState and, when clicked, sends viewModel an action that carries
 * the negated current value, so the view model is handed the target state rather than a flip
 * command. Each focusable row writes its own key into focusedItemKey when focused, which lets the
 * caller track where focus sits. Many rows are visible only when other settings allow it, so
 * changing one row can add or remove others on the next recomposition.
 */
package app.ui.settings

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import app.ui.theme.AppSpacing
import com.sysalin.tv.domain.model.HomeLayout
import com.richflix.tv.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timer

/**
 * The ColumnScope receiver lets each item be emitted directly into the caller's Column, one after
 * another in source order. sectionIndex is not range-checked: 0 and 1 have their own branches, and
 * every other value, such as 2, 7 or -1, falls to the else branch and renders the same third
 * section.
 */
@Composable
internal fun ColumnScope.HomeSettingsSectionRenderer(
    viewModel: HomeSettingsViewModel,
    settingsUiState: State<HomeSettingsUiState>,
    focusedItemKey: MutableState<String?>,
    sectionIndex: Int
) {
    when (sectionIndex) {
        0 -> {
            // Read once per recomposition and reused below to pick between modern and expanded
            // wording and to gate the playback target row.
            val isModern = settingsUiState.value.layout == HomeLayout.MODERN
            // Modern landscape posters replace the expand poster options
            val modernLandscape = isModern && settingsUiState.value.modernLandscapePostersEnabled
            // Autoplay is offered when poster expansion is on, or when modern landscape posters
            // stand in for expansion. For example, the classic layout with expansion off gives
            // false, which hides the autoplay, muted and playback target rows. The stored autoplay
            // and muted values are left as they are and show again once the option returns.
            val showAutoplayOption =
                settingsUiState.value.focusedPosterExpandEnabled || modernLandscape
            // When modern landscape posters are on, this toggle is hidden even if
            // focusedPosterExpandEnabled is still true in state. That stored true still makes
            // showAutoplayOption true.
            if (!modernLandscape) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_expand_poster),
                    subtitle = stringResource(R.string.layout_expand_poster_sub),
                    checked = settingsUiState.value.focusedPosterExpandEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleExpandPosterEnabled(!settingsUiState.value.focusedPosterExpandEnabled))
                    },
                    onFocused = { focusedItemKey.value = "expand_poster" }
                )
            }
            // The delay stepper needs both the visible expand toggle and expansion being on. It
            // covers 0 to 10 seconds in steps of 1, and the label adds a suffix, so a value of 3
            // shows as "3s". Changes go straight to selectExpandDelay instead of through
            // handleAction.
            if (!modernLandscape && settingsUiState.value.focusedPosterExpandEnabled) {
                SectionSettingsStepperItem(
                    icon = Icons.Filled.Timer,
                    title = stringResource(R.string.layout_expand_delay),
                    subtitle = stringResource(R.string.layout_expand_delay_sub),
                    value = settingsUiState.value.focusedPosterExpandDelaySeconds,
                    valueLabel = "${settingsUiState.value.focusedPosterExpandDelaySeconds}s",
                    minValue = 0,
                    maxValue = 10,
                    step = 1,
                    onValueChange = viewModel::selectExpandDelay,
                    onFocused = { focusedItemKey.value = "expand_delay" }
                )
            }
            // The wording depends only on the layout. A modern layout that reaches this row
            // through expansion, without landscape posters, still gets the modern title and
            // subtitle.
            if (showAutoplayOption) {
                SectionSettingsToggleItem(
                    title = if (isModern) {
                        stringResource(R.string.layout_autoplay_trailer)
                    } else {
                        stringResource(R.string.layout_autoplay_trailer_expanded)
                    },
                    subtitle = if (isModern) {
                        stringResource(R.string.layout_autoplay_trailer_sub)
                    } else {
                        stringResource(R.string.layout_autoplay_trailer_expanded_sub)
                    },
                    checked = settingsUiState.value.focusedPosterAutoplayTrailerEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleAutoplayTrailerEnabled(!settingsUiState.value.focusedPosterAutoplayTrailerEnabled))
                    },
                    onFocused = { focusedItemKey.value = "autoplay_trailer" }
                )
            }
            // Muting is offered only while autoplay is both visible and switched on. Turning
            // autoplay off therefore removes this row, together with the playback target row
            // below.
            if (showAutoplayOption && settingsUiState.value.focusedPosterAutoplayTrailerEnabled) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_trailer_muted),
                    subtitle = if (isModern) {
                        stringResource(R.string.layout_trailer_muted_sub_preview)
                    } else {
                        stringResource(R.string.layout_trailer_muted_sub_expanded)
                    },
                    checked = settingsUiState.value.trailerMuted,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleAutoplayTrailerMuted(!settingsUiState.value.trailerMuted))
                    },
                    onFocused = { focusedItemKey.value = "trailer_muted" }
                )
            }
            // The playback target choice exists only for the modern layout. It uses the same
            // autoplay conditions as the muted row, with the added isModern check.
            if (isModern && showAutoplayOption && settingsUiState.value.focusedPosterAutoplayTrailerEnabled) {
                FocusedPosterTrailerPlaybackTargetItem(
                    target = settingsUiState.value.focusedPosterTrailerPlaybackTarget,
                    onTargetSelected = viewModel::selectFocusedPosterTrailerPlaybackTarget,
                    onFocused = { focusedItemKey.value = "trailer_playback_target" }
                )
            }
        }
        1 -> {
            // remember keeps one FocusRequester across recompositions, so the requester attached
            // to the first option stays the one the Row's focusRestorer points at. When focus
            // enters the Row and there is no earlier child to restore, the restorer falls back to
            // that first option.
            val firstFocusRequester =
                remember { FocusRequester() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRestorer(firstFocusRequester),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)
            ) {
                // The three options share the width equally through weight(1f). Only this first
                // option carries the requester, making it the fallback focus target. Selection
                // goes through selectLayout rather than handleAction, and isSelected marks exactly
                // the option that matches the stored layout.
                LayoutOptionRow(
                    layout = HomeLayout.MODERN,
                    isSelected = settingsUiState.value.layout == HomeLayout.MODERN,
                    onClick = { viewModel.selectLayout(HomeLayout.MODERN) },
                    onFocused = { focusedItemKey.value = "layout_modern" },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(firstFocusRequester)
                )
                LayoutOptionRow(
                    layout = HomeLayout.GRID,
                    isSelected = settingsUiState.value.layout == HomeLayout.GRID,
                    onClick = { viewModel.selectLayout(HomeLayout.GRID) },
                    onFocused = { focusedItemKey.value = "layout_grid" },
                    modifier = Modifier.weight(1f)
                )
                LayoutOptionRow(
                    layout = HomeLayout.CLASSIC,
                    isSelected = settingsUiState.value.layout == HomeLayout.CLASSIC,
                    onClick = { viewModel.selectLayout(HomeLayout.CLASSIC) },
                    onFocused = { focusedItemKey.value = "layout_classic" },
                    modifier = Modifier.weight(1f)
                )
            }
            // The landscape-poster toggle is shown only for the modern layout. Turning it on
            // changes section 0, where it hides the expand poster and delay rows and makes the
            // autoplay option available.
            if (settingsUiState.value.layout == HomeLayout.MODERN) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_landscape_posters),
                    subtitle = stringResource(R.string.layout_landscape_posters_sub),
                    checked = settingsUiState.value.modernLandscapePostersEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleModernLandscapePostersEnabled(!settingsUiState.value.modernLandscapePostersEnabled))
                    },
                    onFocused = { focusedItemKey.value = "landscape_posters" }
                )
            }
            // The full-screen hero backdrop toggle is likewise modern-only, so switching layout
            // away from modern removes it without changing its stored value.
            if (settingsUiState.value.layout == HomeLayout.MODERN) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_fullscreen_hero_backdrop),
                    subtitle = stringResource(R.string.layout_fullscreen_hero_backdrop_sub),
                    checked = settingsUiState.value.fullScreenHeroBackdropEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleModernShowHeroBackdrop(!settingsUiState.value.fullScreenHeroBackdropEnabled))
                    },
                    onFocused = { focusedItemKey.value = "fullscreen_hero_backdrop" }
                )
            }
            // The focus gradient toggle appears only for the classic layout. The grid layout gets
            // neither this toggle nor the modern-only pair above.
            if (settingsUiState.value.layout == HomeLayout.CLASSIC) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_classic_focus_gradient),
                    subtitle = stringResource(R.string.layout_classic_focus_gradient_sub),
                    checked = settingsUiState.value.classicFocusGradientEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleClassicLandscapePostersGradientEnabled(!settingsUiState.value.classicFocusGradientEnabled))
                    },
                    onFocused = { focusedItemKey.value = "classic_focus_gradient" }
                )
            }
            // The hero catalog list needs three things: the hero section enabled, at least one
            // catalog key, and a layout other than modern. With an empty key list, both heading
            // texts are skipped along with the row. The hero section toggle itself lives in the
            // else branch and is also hidden for the modern layout.
            if (settingsUiState.value.heroSectionEnabled && settingsUiState.value.heroCatalogKeys.isNotEmpty() && settingsUiState.value.layout != HomeLayout.MODERN) {
                Text(
                    text = stringResource(R.string.layout_hero_catalogs),
                    style = MaterialTheme.typography.labelLarge,
                    color = LocalAppColors.current.textPrimary
                )
                Text(
                    text = stringResource(R.string.layout_hero_catalogs_sub),
                    style = MaterialTheme.typography.bodySmall,
                    color = LocalAppColors.current.textSecondary
                )
                // This requester is remembered inside the if block. When the block leaves
                // composition, for example when the last catalog is removed, it is dropped, and a
                // fresh one is created when the block comes back.
                val heroFirstItemFocusRequester =
                    remember { FocusRequester() }
                LazyRow(
                    modifier = Modifier.focusRestorer(heroFirstItemFocusRequester),
                    contentPadding = PaddingValues(end = AppSpacing.itemGap),
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)
                ) {
                    // Items are keyed by position only, so the focus key uses the index. Removing
                    // the first of three catalogs means the chip that was second now reports
                    // "hero_catalog_0". The remove action carries the catalog key itself, not the
                    // index.
                    itemsIndexed(settingsUiState.value.heroCatalogKeys) { index, catalogKey ->
                        HeroCatalogChip(
                            catalogKey = catalogKey,
                            modifier = if (index == 0) {
                                Modifier.focusRequester(heroFirstItemFocusRequester)
                            } else {
                                Modifier
                            },
                            onRemove = { viewModel.handleAction(HomeSettingsAction.RemoveHeroCatalog(catalogKey)) },
                            onFocused = { focusedItemKey.value = "hero_catalog_$index" }
                        )
                    }
                }
            }
        }
        else -> {
            // The same sidebarCollapsedByDefault value is shown as "collapse sidebar" when the
            // modern sidebar is off, and as "hide floating pill" when it is on. Exactly one of the
            // two rows is present at any time, and both send the same action.
            if (!settingsUiState.value.modernSidebarEnabled) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_collapse_sidebar),
                    subtitle = stringResource(R.string.layout_collapse_sidebar_sub),
                    checked = settingsUiState.value.sidebarCollapsedByDefault,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleSidebarCollapsedByDefault(!settingsUiState.value.sidebarCollapsedByDefault))
                    },
                    onFocused = { focusedItemKey.value = "collapse_sidebar" }
                )
            }
            // This toggle is always shown in this section. Flipping it swaps the collapse row for
            // the pill row and, on capable devices, adds or removes the blur row.
            SectionSettingsToggleItem(
                title = stringResource(R.string.layout_modern_sidebar),
                subtitle = stringResource(R.string.layout_modern_sidebar_sub),
                checked = settingsUiState.value.modernSidebarEnabled,
                onClick = {
                    viewModel.handleAction(HomeSettingsAction.ToggleModernSidebarEnabled(!settingsUiState.value.modernSidebarEnabled))
                },
                onFocused = { focusedItemKey.value = "modern_sidebar" }
            )
            // Blur is offered only when the modern sidebar is on and the device runs API level 31
            // or later. On older devices the row never appears, whatever the stored value.
            if (settingsUiState.value.modernSidebarEnabled && Build.VERSION.SDK_INT >= 31) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_modern_sidebar_blur),
                    subtitle = stringResource(R.string.layout_modern_sidebar_blur_sub),
                    checked = settingsUiState.value.modernSidebarBlurEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleModernSidebarBlurEnabled(!settingsUiState.value.modernSidebarBlurEnabled))
                    },
                    onFocused = { focusedItemKey.value = "modern_sidebar_blur" }
                )
            }
            if (settingsUiState.value.modernSidebarEnabled) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_hide_floating_pill),
                    subtitle = stringResource(R.string.layout_hide_floating_pill_sub),
                    checked = settingsUiState.value.sidebarCollapsedByDefault,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleSidebarCollapsedByDefault(!settingsUiState.value.sidebarCollapsedByDefault))
                    },
                    onFocused = { focusedItemKey.value = "hide_floating_pill" }
                )
            }
            // The discover location selector is shown for every layout and sidebar mode. It
            // receives both the current and the default location, and the chosen value goes
            // straight to selectDiscoverLocation.
            DiscoverLocationSelector(
                discoverLocation = settingsUiState.value.discoverLocation,
                defaultDiscoverLocation = settingsUiState.value.defaultDiscoverLocation,
                onLocationSelected = viewModel::selectDiscoverLocation,
                onFocused = { focusedItemKey.value = "discover_location" }
            )
            // This and the next two toggles are hidden for the modern layout. Turning the hero
            // section off here also removes the hero catalog list in section 1.
            if (settingsUiState.value.layout != HomeLayout.MODERN) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_show_hero),
                    subtitle = stringResource(R.string.layout_show_hero_sub),
                    checked = settingsUiState.value.heroSectionEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleHeroSectionEnabled(!settingsUiState.value.heroSectionEnabled))
                    },
                    onFocused = { focusedItemKey.value = "show_hero" }
                )
            }
            if (settingsUiState.value.layout != HomeLayout.MODERN) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_poster_labels),
                    subtitle = stringResource(R.string.layout_poster_labels_sub),
                    checked = settingsUiState.value.posterLabelsEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.TogglePosterLabelsEnabled(!settingsUiState.value.posterLabelsEnabled))
                    },
                    onFocused = { focusedItemKey.value = "poster_labels" }
                )
            }
            if (settingsUiState.value.layout != HomeLayout.MODERN) {
                SectionSettingsToggleItem(
                    title = stringResource(R.string.layout_addon_name),
                    subtitle = stringResource(R.string.layout_addon_name_sub),
                    checked = settingsUiState.value.catalogAddonNameEnabled,
                    onClick = {
                        viewModel.handleAction(HomeSettingsAction.ToggleCatalogAddonNameEnabled(!settingsUiState.value.catalogAddonNameEnabled))
                    },
                    onFocused = { focusedItemKey.value = "addon_name" }
                )
            }
            // Catalog type, unreleased content and ratings are shown in every layout, unlike the
            // three layout-gated toggles above.
            SectionSettingsToggleItem(
                title = stringResource(R.string.layout_catalog_type),
                subtitle = stringResource(R.string.layout_catalog_type_sub),
                checked = settingsUiState.value.showCatalogType,
                onClick = {
                    viewModel.handleAction(HomeSettingsAction.ToggleShowCatalogTypeEnabled(!settingsUiState.value.showCatalogType))
                },
                onFocused = { focusedItemKey.value = "catalog_type" }
            )
            SectionSettingsToggleItem(
                title = stringResource(R.string.layout_hide_unreleased),
                subtitle = stringResource(R.string.layout_hide_unreleased_sub),
                checked = settingsUiState.value.hideUnreleasedContent,
                onClick = {
                    viewModel.handleAction(HomeSettingsAction.ToggleHideUnreleasedContent(!settingsUiState.value.hideUnreleasedContent))
                },
                onFocused = { focusedItemKey.value = "hide_unreleased" }
            )
            // The ratings subtitle resource is picked from the current showRatings value, so the
            // text switches between its on and off variants as soon as the toggle is flipped.
            SectionSettingsToggleItem(
                title = stringResource(R.string.layout_overall_ratings),
                subtitle = stringResource(
                    if (settingsUiState.value.ratingsSettings.showRatings) {
                        R.string.layout_overall_ratings_sub_on
                    } else {
                        R.string.layout_overall_ratings_sub_off
                    }
                ),
                checked = settingsUiState.value.ratingsSettings.showRatings,
                onClick = {
                    viewModel.handleAction(HomeSettingsAction.ToggleRatingsEnabled(!settingsUiState.value.ratingsSettings.showRatings))
                },
                onFocused = { focusedItemKey.value = "overall_ratings" }
            )
        }
    }
}
