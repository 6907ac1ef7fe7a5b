package app.common

import app.home.ContentItem
import app.home.InProgressItem
import app.home.NextUp

/** Keys of the continue-watching cards (EnrichHomeItemsTask matches enriched cards to the shown ones by it). */
object SourceSerialization {
    /** A card's kind, content id, season and episode: one key per card of the row. */
    fun itemKey(item: ContentItem): String = when (item) {
        is InProgressItem -> "progress:${item.progress.contentId}:${item.progress.season}:${item.progress.episode}"
        is NextUp -> "nextup:${item.info.contentId}:${item.info.season}:${item.info.episode}"
    }
}
