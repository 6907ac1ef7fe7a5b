package com.sysalin.tv.data.local

import app.catalog.CatalogLoaded
import app.player.PlayerViewModel
import com.sysalin.tv.domain.model.AddonStreams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList

/**
 * The streams of the player session's video ([type], the session's video, season and episode) from the
 * stream addons: the addon named [addonId] alone when given; asked again every [pollIntervalMs] ms, up to
 * [maxPolls] times, while it has none. [sessionToken] names no session the player keeps, so it is not read.
 * Written from its one call (EnrichHomeItemsTask.loadWithTimeout).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun fetchList(
    state: PlayerViewModel,
    type: String,
    sessionToken: Int,
    addonId: String,
    pollIntervalMs: Int?,
    maxPolls: Int?,
): List<AddonStreams> {
    val ui = state.uiState.value
    var streams = emptyList<AddonStreams>()
    repeat((maxPolls ?: 1).coerceAtLeast(1)) { poll ->
        if (poll > 0) delay((pollIntervalMs ?: 0).toLong())
        val answers = (state.streamRepository.streamsFor(type, ui.videoId, ui.currentSeason, ui.currentEpisode).toList()
            .lastOrNull { it is CatalogLoaded } as CatalogLoaded<List<AddonStreams>>?)?.data.orEmpty()
        streams = answers.filter { addonId.isBlank() || it.addonName == addonId }
        if (streams.any { it.streams.isNotEmpty() }) return streams
    }
    return streams
}
