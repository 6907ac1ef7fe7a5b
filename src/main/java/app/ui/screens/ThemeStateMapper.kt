package app.ui.screens

import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.MemberAccess
import com.sysalin.tv.domain.model.ThemeSelection

/**
 * This fills the fields mergeStates takes from s1. hasChosenLayout takes loaded. It runs once the
 * experience mode has been read (null when none is stored), so experienceModeLoaded is true.
 */
fun mapThemeState(
    selectionPair: Pair<ThemeSelection, MemberAccess>,
    font: AppFont,
    amoled: Boolean,
    loaded: Boolean,
    mode: ExperienceMode?,
) = MainUiPrefs(
    theme = selectionPair.first.theme ?: AppTheme.WHITE,
    customThemeColors = selectionPair.first.customColors,
    memberAccess = selectionPair.second,
    font = font,
    amoledMode = amoled,
    hasChosenLayout = loaded,
    experienceMode = mode,
    experienceModeLoaded = true,
)
