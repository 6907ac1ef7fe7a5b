/*
 * Pairs a subtitle language code with a system-default flag.
 */
package com.sysalin.tv.data.local

data class ResolvedSubtitlePreferredLanguage(
    val languageCode: String,
    val isSystemDefault: Boolean
)
