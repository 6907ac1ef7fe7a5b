package com.sysalin.tv.domain.model

enum class ContentType {
    MOVIE,
    SERIES,
    TV,
    EPISODE;

    /** The addon protocol name; [rawType] wins when it is set. */
    fun toApiString(rawType: String? = null): String =
        rawType?.takeIf { it.isNotBlank() } ?: name.lowercase()

    companion object {
        /** Case-insensitive; an unknown type counts as a movie. */
        fun fromString(value: String): ContentType =
            entries.firstOrNull { it.name.equals(value.trim(), ignoreCase = true) } ?: MOVIE
    }
}
