package app.util

import android.content.Context

/**
 * A rating as the player's pause overlay shows it: a number with one decimal in the context's
 * locale ("7.80" -> "7.8"); any other text as given.
 */
fun formatRating(context: Context, rating: String): String =
    rating.trim().toDoubleOrNull()?.let { String.format(context.resources.configuration.locales[0], "%.1f", it) } ?: rating
