package com.sysalin.tv.domain.model

/**
 * The themes [entitlements] allow. Supporter themes stay behind the membership: with nothing
 * granted only the default theme, [AppTheme.WHITE], is open.
 */
fun availableAppThemes(entitlements: CosmeticEntitlements): List<AppTheme> =
    if (entitlements.granted.isEmpty()) listOf(AppTheme.WHITE) else AppTheme.entries

/** [theme] when [entitlements] allow it, else null (the default theme). */
fun resolveAppTheme(theme: AppTheme?, entitlements: CosmeticEntitlements): AppTheme? =
    theme?.takeIf { it in availableAppThemes(entitlements) }

/** The custom colors a member of [tier] may use; without a tier, the defaults. */
fun resolveCustomThemeColors(colors: CustomThemeColors, tier: MemberTier?): CustomThemeColors =
    if (tier == null) CustomThemeColors.Default else colors
