/*
 * Builds partial preference snapshots that mergeStates later combines, plus a HomeState that keeps
 * its layout data and takes new sidebar and surface flags.
 */
package app.ui.screens

import app.home.HomeState
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.SettingsUiStyle

/**
 * Sets exactly the five fields mergeStates reads from its s3 argument, while all other MainUiPrefs
 * fields keep their defaults.
 */
fun buildSettingsState(
    s1: Boolean,
    s2: Boolean,
    s3: Boolean,
    s4: Boolean,
    ssStyle: SettingsUiStyle,
) = MainUiPrefs(
    addonSetupSkipped = s1,
    smoothBringIntoViewEnabled = s2,
    fastHorizontalNavigationEnabled = s3,
    composeHighlighterEnabled = s4,
    settingsUiStyle = ssStyle,
)

/**
 * Sets exactly the five fields mergeStates reads from its s2 argument.
 */
fun buildDiscoverState(
    amoled: Boolean,
    collapsed: Boolean,
    modern: Boolean,
    blur: Boolean,
    loc: DiscoverLocation,
) = MainUiPrefs(
    amoledSurfacesMode = amoled,
    sidebarCollapsed = collapsed,
    modernSidebarEnabled = modern,
    modernSidebarBlurPref = blur,
    discoverLocation = loc,
)

/**
 * Only the five listed fields are carried over from h. Here blur goes into
 * modernSidebarBlurEnabled, whereas buildDiscoverState writes it to modernSidebarBlurPref.
 */
private fun buildHomeState(
    h: HomeState,
    amoled: Boolean,
    collapsed: Boolean,
    modern: Boolean,
    blur: Boolean,
): HomeState = HomeState(
    layout = h.layout,
    heroCatalogKeys = h.heroCatalogKeys,
    groupedHeroes = h.groupedHeroes,
    continueWatchingSectionMode = h.continueWatchingSectionMode,
    isContinueWatchingEnabled = h.isContinueWatchingEnabled,
    amoledSurfacesMode = amoled,
    sidebarCollapsed = collapsed,
    modernSidebarEnabled = modern,
    modernSidebarBlurEnabled = blur,
)
