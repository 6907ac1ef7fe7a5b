package app.ui2

import com.sysalin.tv.domain.model.WatchProgress

/**
 * The progress line of a continue-watching card: the time left when the duration is known
 * ([hoursMinLeft] "%1$dh %2$dm left", or [minLeft] "%1$dm left" under an hour), else the share
 * watched ([percentWatched] "%1$d%% watched") when a percentage is known, else [resume].
 */
fun progressLabel(
    progress: WatchProgress,
    resume: String,
    percentWatched: String,
    hoursMinLeft: String,
    minLeft: String,
): String {
    if (progress.duration > 0) {
        val minutes = (progress.duration - progress.position).coerceAtLeast(0L) / 60_000L
        val hours = minutes / 60
        return if (hours > 0) String.format(hoursMinLeft, hours, minutes % 60) else String.format(minLeft, minutes)
    }
    val percent = progress.progressPercent ?: return resume
    return String.format(percentWatched, percent.toInt())
}
