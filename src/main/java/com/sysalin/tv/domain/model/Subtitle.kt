package com.sysalin.tv.domain.model

data class Subtitle(
    val id: String,
    val url: String,
    val lang: String,
    val headers: Map<String, String>? = null,
) {
    companion object {
        /** The display name of a language code in English; an unknown code is returned as it is. */
        fun languageCodeToName(code: String): String {
            val name = java.util.Locale.forLanguageTag(code).getDisplayLanguage(java.util.Locale.ENGLISH)
            return name.ifBlank { code }
        }
    }
}
