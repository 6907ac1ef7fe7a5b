package app.player

import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds what the player's disk cache shares with the player: the extractors and subtitle parser
 * factories the player was built with (set by buildAssPlayer), and, process-wide, the cache's
 * eviction and trimming counters and the provider of the current read position that
 * TrimmingCacheEvictor trims behind.
 */
class CacheHolder {
    var extractorsFactory: ExtractorsFactory? = null
    var subtitleParserFactory: SubtitleParser.Factory? = null

    companion object {
        @JvmField
        val evictedSpanCount = AtomicLong()

        @JvmField
        val evictedBytes = AtomicLong()

        @JvmField
        val trimmedBytes = AtomicLong()

        // Current read position in bytes of the playing file; null when nothing reports one.
        @JvmField
        @Volatile
        var readPositionProvider: (() -> Long?)? = null
    }
}
