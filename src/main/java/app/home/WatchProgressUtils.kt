package app.home

import app.util.DateParser
import java.time.Instant

/** Helpers of the continue-watching entries built from watch progress. */
object WatchProgressUtils {
    /** [contentType] trimmed and in lower case, so "Series" and "series " are one type. */
    fun normalize(contentType: String): String = contentType.trim().lowercase()

    /**
     * Whether an episode released at [released] has aired by now; with no readable release date
     * the stored [hasAired] stands.
     */
    fun resolveHasAired(released: String?, hasAired: Boolean): Boolean {
        val releasedAt = DateParser.parseInstant(released) ?: return hasAired
        return !releasedAt.isAfter(Instant.now())
    }
}
