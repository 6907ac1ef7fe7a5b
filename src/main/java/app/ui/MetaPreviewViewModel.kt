package app.ui

import app.catalog.MetaRepository
import app.trailer.TrailerService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The preview trailers' holder that app.ui.ResolveStreamAction kind 0 fills (written from that body, which no
 * built code launches): the trailer and secondary (audio) addresses found per video id, the ids being looked up
 * and those that found none, and the request asked last ([activeVideoId] at [activeTimestamp]).
 */
class MetaPreviewViewModel(val metaRepository: MetaRepository, val trailerService: TrailerService) {
    val trailerUrls = MutableStateFlow<Map<String, String>>(emptyMap())
    val secondaryUrls = MutableStateFlow<Map<String, String>>(emptyMap())
    val loadingIds: MutableSet<String> = mutableSetOf()
    val failedIds: MutableSet<String> = mutableSetOf()
    var activeVideoId: String? = null
    var activeTimestamp: Long = 0L

    /** The search's extra words: [extra] trimmed, none when blank. */
    fun formatExtra(extra: String): String? = extra.trim().ifBlank { null }
}
