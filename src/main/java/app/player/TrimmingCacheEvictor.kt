package app.player

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor

/**
 * LRU cache evictor that also removes cached spans of a file lying far behind
 * the reported read position, and counts removed spans and bytes.
 */
class TrimmingCacheEvictor(maxBytes: Long) : CacheEvictor {
    private val delegate = LeastRecentlyUsedCacheEvictor(maxBytes)
    @Volatile private var lastCheckedLength = 0L

    /** Resets the position at which trimming last ran. */
    fun resetCounter() {
        lastCheckedLength = 0L
    }

    override fun onCacheInitialized() = delegate.onCacheInitialized()
    override fun onSpanAdded(cache: Cache, span: CacheSpan) = delegate.onSpanAdded(cache, span)
    override fun requiresCacheSpanTouches(): Boolean = delegate.requiresCacheSpanTouches()
    /**
     * Every span reported as removed is counted before the call is forwarded to the LRU delegate.
     */
    override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
        CacheHolder.evictedSpanCount.incrementAndGet()
        CacheHolder.evictedBytes.addAndGet(span.length)
        delegate.onSpanRemoved(cache, span)
    }
    override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {
        delegate.onSpanTouched(cache, oldSpan, newSpan)
    }

    override fun onStartFile(cache: Cache, key: String, position: Long, length: Long) {
        // Removes spans ending more than 1 GiB before the reported position, at most once per 64 MiB of progress.
        val used = try { CacheHolder.readPositionProvider?.invoke() } catch (_: Throwable) { null }
        val thresholdBytes: Long? = used
        if (thresholdBytes != null && thresholdBytes > 0) {
            // Cutoff one GiB behind the position. For example, a position of 1.5 GiB gives a
            // cutoff of 0.5 GiB. At or below 1 GiB the cutoff is not positive and nothing is
            // trimmed.
            val nearEndSafety = thresholdBytes - (1024L * 1024L * 1024L)
            if (nearEndSafety > 0L && (thresholdBytes - lastCheckedLength) >= (64L * 1024L * 1024L)) {
                // The mark is recorded before the spans are read, so a failed read still waits
                // another 64 MiB before retrying.
                lastCheckedLength = thresholdBytes
                val spans = try { cache.getCachedSpans(key) } catch (_: Exception) { null }
                if (spans != null) {
                    for (s in spans) {
                        // Spans are visited in position order, so the first span reaching past the
                        // cutoff ends the scan.
                        if (s.position + s.length > nearEndSafety) break
                        try {
                            cache.removeSpan(s)
                            CacheHolder.trimmedBytes.addAndGet(s.length)
                        } catch (_: Exception) { break }
                    }
                }
            }
        }
        // The delegate is always notified, whether or not trimming ran.
        delegate.onStartFile(cache, key, position, length)
    }
}
