/*
 * Holds one immutable snapshot of the main screen's look and navigation preferences, with a
 * default for every field so a value exists before stored settings are applied.
 */
package app.ui.screens

import app.theme.UiConfig
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CustomThemeColors
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.MemberAccess
import com.sysalin.tv.domain.model.SettingsUiStyle
import com.sysalin.tv.domain.model.UserProfile

/**
 * Being a data class, a single field changes through `copy()`, and equality covers every field.
 * `experienceModeLoaded` is separate from `experienceMode`, so a null mode alone does not show
 * whether loading has finished.
 */
data class MainUiPrefs(
    val theme: AppTheme = AppTheme.WHITE,
    val customThemeColors: CustomThemeColors = CustomThemeColors.Default,
    val memberAccess: MemberAccess = MemberAccess.None,
    val font: AppFont = AppFont.INTER,
    val amoledMode: Boolean = false,
    val amoledSurfacesMode: Boolean = false,
    val hasChosenLayout: Boolean? = null,
    val experienceMode: ExperienceMode? = null,
    val experienceModeLoaded: Boolean = false,
    val addonSetupSkipped: Boolean = false,
    val sidebarCollapsed: Boolean = false,
    val modernSidebarEnabled: Boolean = false,
    val modernSidebarBlurPref: Boolean = false,
    val discoverLocation: DiscoverLocation? = null,
    val smoothBringIntoViewEnabled: Boolean = true,
    val fastHorizontalNavigationEnabled: Boolean = false,
    val composeHighlighterEnabled: Boolean = false,
    val settingsUiStyle: SettingsUiStyle = SettingsUiStyle.CLASSIC,
    val cardDepthStyle: CardDepthStyle = CardDepthStyle(),
    // Read by ProfileBackgroundContent; no preference flow sets them yet, so they keep these values.
    val activeProfile: UserProfile? = null,
    val profileReady: Boolean = false,
    val overrideIndication: Boolean = false,
    val uiSettings: UiConfig = UiConfig(),
    val layoutSettings: Set<String> = emptySet(),
)
