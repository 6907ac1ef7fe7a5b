/*
 * Assembles one MainUiPrefs by taking each field from a single source: theme, font, membership and
 * experience mode from s1, sidebar and discover settings from s2, settings-screen toggles from s3,
 * and card depth from cs. Any value a source holds outside its assigned group is ignored.
 */
package app.ui.screens

import com.sysalin.tv.domain.model.CardDepthStyle

fun mergeStates(s1: MainUiPrefs, s2: MainUiPrefs, s3: MainUiPrefs, cs: CardDepthStyle): MainUiPrefs = MainUiPrefs(
    theme = s1.theme,
    customThemeColors = s1.customThemeColors,
    memberAccess = s1.memberAccess,
    font = s1.font,
    amoledMode = s1.amoledMode,
    hasChosenLayout = s1.hasChosenLayout,
    amoledSurfacesMode = s2.amoledSurfacesMode,
    experienceMode = s1.experienceMode,
    experienceModeLoaded = s1.experienceModeLoaded,
    addonSetupSkipped = s3.addonSetupSkipped,
    sidebarCollapsed = s2.sidebarCollapsed,
    modernSidebarEnabled = s2.modernSidebarEnabled,
    modernSidebarBlurPref = s2.modernSidebarBlurPref,
    discoverLocation = s2.discoverLocation,
    smoothBringIntoViewEnabled = s3.smoothBringIntoViewEnabled,
    fastHorizontalNavigationEnabled = s3.fastHorizontalNavigationEnabled,
    composeHighlighterEnabled = s3.composeHighlighterEnabled,
    settingsUiStyle = s3.settingsUiStyle,
    cardDepthStyle = cs
)
