package com.sysalin.tv.domain.model

data class Subtitle(
    val id: String,
    val url: String,
    val lang: String,
    val headers: Map<String, String>? = null,
    /** The addon that listed it (the external player's subtitle label names it). */
    val addonName: String = "",
) {
    /** Its language's name, as the external player's subtitle label shows it. */
    val displayLanguage: String get() = languageCodeToName(lang)

    companion object {
        /** The display name of a language code in English; an unknown code is returned as it is. */
        fun languageCodeToName(code: String): String {
            val name = java.util.Locale.forLanguageTag(code).getDisplayLanguage(java.util.Locale.ENGLISH)
            return name.ifBlank { code }
        }
    }
}
