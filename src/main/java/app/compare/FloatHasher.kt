package app.compare

import com.sysalin.tv.domain.model.WatchProgress

/** data/SortComparator's last-watched ordering, written from its calls (in no file): [progress] against another's last-watched time, oldest first. */
object FloatHasher {
    @JvmStatic
    fun compareLastWatched(progress: WatchProgress, otherLastWatched: Long): Int = compareValues(progress.lastWatched, otherLastWatched)
}
