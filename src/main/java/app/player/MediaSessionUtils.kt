/*
 * Turns the player view model's UI state into media3 metadata and writes it into the current media
 * item for the media session. updateMediaSession returns early when there is no session token or
 * no current item. Otherwise it swaps in a rebuilt item at the same index, using the filename as
 * media ID when present, and it logs a failure instead of throwing.
 */
package app.player

import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaMetadata

fun PlayerViewModel.toMediaMetadata(): MediaMetadata {
    val state = uiState.value
    // Series or tv in any casing counts as episodic, and everything else is tagged as a movie.
    val isSeries = contentType?.lowercase() in listOf("series", "tv")

    val primaryTitle = state.contentName?.takeIf { it.isNotBlank() } ?: state.title
    val episodeName = state.currentEpisodeTitle?.takeIf { it.isNotBlank() }
    val artistText = if (isSeries) {
        buildString {
            val season = state.currentSeason
            val episode = state.currentEpisode
            if (season != null && episode != null) {
                // Season 2, episode 5 titled Pilot gives S2:E5 – Pilot; without both numbers only
                // the episode title is used.
                append("S$season:E$episode")
                episodeName?.let { append(" \u2013 $it") }
            } else {
                episodeName?.let { append(it) }
            }
        }.takeIf { it.isNotBlank() }
    } else {
        state.releaseYear
    }
    val artworkUri = poster?.takeIf { it.isNotBlank() }
        ?: backdrop?.takeIf { it.isNotBlank() }

    return MediaMetadata.Builder()
        .setTitle(primaryTitle)
        .setArtist(artistText)
        .setArtworkUri(artworkUri?.let { url ->
            runCatching { Uri.parse(url) }.getOrNull()
        })
        .setMediaType(
            if (isSeries) MediaMetadata.MEDIA_TYPE_TV_SHOW
            else MediaMetadata.MEDIA_TYPE_MOVIE
        )
        .build()
}

fun PlayerViewModel.updateMediaSession() {
    mediaSessionToken ?: return
    val metadata = toMediaMetadata()
    val stableMediaId = filename?.takeIf { it.isNotBlank() }
    try {
        exoPlayer?.let { player ->
            val currentItem = player.currentMediaItem ?: return@let
            val updatedItem = currentItem.buildUpon()
                .apply { stableMediaId?.let { setMediaId(it) } }
                .setMediaMetadata(metadata)
                .build()
            player.replaceMediaItem(player.currentMediaItemIndex, updatedItem)
        }
        Log.d(
            "PlayerViewModel",
            "MediaSession metadata updated: title=${metadata.title}, artist=${metadata.artist}, mediaId=$stableMediaId, artworkUri=${metadata.artworkUri}"
        )
    } catch (e: Exception) {
        Log.w("PlayerViewModel", "Failed to update MediaSession metadata", e)
    }
}
