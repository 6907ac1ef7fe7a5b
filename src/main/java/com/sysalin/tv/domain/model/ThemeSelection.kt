/*
 * The chosen app theme, null for the default, together with its custom gradient colors.
 */
package com.sysalin.tv.domain.model

data class ThemeSelection(
    val theme: AppTheme?,
    val customColors: CustomThemeColors,
)
