package com.sysalin.tv.data.local

import android.content.Context
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Content rating filtering for the kids and family content levels.
 * Evaluates MetaPreview items by age rating, falling back to genres.
 */
object ContentRatingFilter {

    /**
     * Ratings are compared after trim and uppercase, so entries here must be uppercase.
     */
    @JvmField val kidsRatings = setOf("G", "TV-Y", "TV-Y7", "TV-Y7-FV", "TV-G")
    @JvmField val familyRatings = kidsRatings + setOf("PG", "TV-PG")

    /**
     * Genres are compared after trim and lowercase, so entries here must be lowercase.
     */
    @JvmField val kidsGenres = setOf("animation", "family", "kids", "children")
    @JvmField val matureGenres = setOf(
        "horror", "thriller", "crime", "war", "mystery", "erotic", "adult"
    )

    /** SharedPreferences file name used for per-profile content-level config. */
    const val PREF_NAME = "profile_content_level"

    /**
     * Any other level, including "any" or an unknown string, is unrestricted.
     */
    fun isRestrictedLevel(level: String): Boolean =
        level == "kids" || level == "family"

    /**
     * Check if [item] is allowed under the given content level.
     */
    fun isAllowedForLevel(item: MetaPreview, level: String): Boolean {
        if (!isRestrictedLevel(level)) return true

        // Only "family" reaches else, because unrestricted levels returned above.
        val allowedRatings = when (level) {
            "kids" -> kidsRatings
            else -> familyRatings
        }

        // A blank rating such as "  " trims to empty and falls through to the genre check.
        val rating = item.ageRating?.trim()?.uppercase().takeUnless { it.isNullOrEmpty() }
        // An explicit rating decides alone: "R" is rejected even with kids genres.
        if (rating != null) return allowedRatings.contains(rating)

        // Genre fallback when no explicit rating exists
        val itemGenres = item.genres.map { it.trim().lowercase() }
        // A kids genre wins over a mature one, so ["animation", "horror"] is allowed.
        if (itemGenres.any { it in kidsGenres }) return true
        if (itemGenres.isNotEmpty() && itemGenres.any { it in matureGenres }) return false

        // No rating and no genres means the item is allowed.
        return true
    }

    /**
     * Filter a list of items for a profile + context, reading the level from prefs.
     */
    fun filterItemsForProfile(profileId: Int, context: Context, items: List<MetaPreview>): List<MetaPreview> {
        val level = getProfileLevel(context, profileId)
        if (!isRestrictedLevel(level)) return items
        return items.filter { isAllowedForLevel(it, level) }
    }

    fun getProfileLevel(context: Context, profileId: Int): String {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A profile with no stored level reads as "any", which is unrestricted.
        return prefs.getString("level_$profileId", null) ?: "any"
    }

    fun setProfileLevel(context: Context, profileId: Int, level: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // apply() writes asynchronously; a read right after still sees the new value in memory.
        prefs.edit().putString("level_$profileId", level).apply()
    }
}
