/*
 * Both functions clamp a stored theme to the member's entitlements and the custom colors to their
 * tier. One pairs the result with the access record; the other adds the available themes and
 * whether any tier is set.
 */
package app.ui.screens

import com.sysalin.tv.domain.model.MemberAccess
import com.sysalin.tv.domain.model.ThemeSelection
import com.sysalin.tv.domain.model.availableAppThemes
import com.sysalin.tv.domain.model.resolveAppTheme
import com.sysalin.tv.domain.model.resolveCustomThemeColors

fun resolveSelectionAccess(s: ThemeSelection, access: MemberAccess) = s.copy(
    theme = resolveAppTheme(s.theme, access.entitlements),
    customColors = resolveCustomThemeColors(s.customColors, access.tier),
) to access

private fun resolveSelectionThemes(s: ThemeSelection, access: MemberAccess) = Triple(
    s.copy(
        theme = resolveAppTheme(s.theme, access.entitlements),
        customColors = resolveCustomThemeColors(s.customColors, access.tier),
    ),
    availableAppThemes(access.entitlements),
    access.tier != null,
)
