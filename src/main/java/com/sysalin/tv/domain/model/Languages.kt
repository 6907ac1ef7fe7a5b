package com.sysalin.tv.domain.model

import android.icu.util.ULocale
import android.os.Build
import java.util.Locale

/** A two-letter ISO 639-1 code in lower case, or null when [code] names no language. */
fun normalizeLanguageCode(code: String?): String? {
    val trimmed = code?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val language = Locale.forLanguageTag(trimmed.replace('_', '-')).language
    return language.takeIf { it.length == 2 }?.lowercase()
}

@JvmName("normalizeLanguageCodeExt")
fun String?.normalizeLanguageCode(): String? = normalizeLanguageCode(this)

/** The main language of a country given by its ISO 3166 code, or null when it is unknown. */
fun countryToLanguageCode(country: String?): String? {
    val code = country?.trim()?.uppercase()?.takeIf { it.length == 2 } ?: return null
    val likely = if (Build.VERSION.SDK_INT >= 24) ULocale.addLikelySubtags(ULocale("und_$code")).language else null
    val spoken = Locale.getAvailableLocales().filter { it.country == code && it.language.length == 2 }
    return (spoken.firstOrNull { it.language == likely } ?: spoken.firstOrNull())?.language
}

@JvmName("countryToLanguageCodeExt")
fun String?.countryToLanguageCode(): String? = countryToLanguageCode(this)

/** The language a title was made in: its own language, else its country's. */
fun resolveContentLanguage(meta: Meta): String? =
    normalizeLanguageCode(meta.language) ?: countryToLanguageCode(meta.country)
