package app.ui.settings

/**
 * A duration in milliseconds as settings rows show it: "1h 30m", "45m" or "30s" (whole units, the rest
 * dropped; zero and negative values show "0s").
 */
fun formatDuration(durationMs: Long): String {
    val totalSeconds = durationMs.coerceAtLeast(0L) / 1000L
    val hours = totalSeconds / 3600L
    val minutes = (totalSeconds % 3600L) / 60L
    return when {
        hours > 0L && minutes > 0L -> "${hours}h ${minutes}m"
        hours > 0L -> "${hours}h"
        minutes > 0L -> "${minutes}m"
        else -> "${totalSeconds}s"
    }
}
