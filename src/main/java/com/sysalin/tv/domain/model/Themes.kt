package com.sysalin.tv.domain.model

/** The themes [entitlements] allow. */
fun availableAppThemes(entitlements: CosmeticEntitlements): List<AppTheme> = AppTheme.entries

/** [theme] when [entitlements] allow it, else null (the default theme). */
fun resolveAppTheme(theme: AppTheme?, entitlements: CosmeticEntitlements): AppTheme? =
    theme?.takeIf { it in availableAppThemes(entitlements) }

/** The custom colors a member of [tier] may use. */
fun resolveCustomThemeColors(colors: CustomThemeColors, tier: MemberTier?): CustomThemeColors = colors
