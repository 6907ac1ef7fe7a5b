package app.tmdb

import java.util.Locale

object TmdbPatterns {
    /**
     * The countries a TMDB language tag points at, in the order they are tried: the tag's region
     * ("pt-BR" -> BR), then the language code read as a country ("de" -> DE).
     */
    fun countryCodes(language: String): List<String> {
        val locale = Locale.forLanguageTag(language.trim().replace('_', '-'))
        return listOf(locale.country, locale.language)
            .map { it.uppercase(Locale.US) }
            .filter { it.isNotBlank() }
            .distinct()
    }
}
