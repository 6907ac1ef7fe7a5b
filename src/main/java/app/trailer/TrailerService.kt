package app.trailer

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Trailers of a title for the player's post-play screen and the previews (app.ui.ResolveStreamAction kind 0).
 * No file holds a trailer source it asks, so its look-ups find none and their callers take their own "none".
 */
@Singleton
class TrailerService @Inject constructor() {
    /** A trailer of [title] ([extra] the year or the like, [externalId] its IMDb id); none is found. */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun searchTrailer(title: String, extra: String?, externalId: String?, type: String): TrailerSource? = null

    /** The playable trailer behind a video page's [url]; none is found. */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun resolveFromUrl(url: String, title: String, extra: String?): TrailerSource? = null
}

/** A found trailer: its [url] and, when its audio comes apart, the [secondaryUrl]. */
data class TrailerSource(val url: String?, val secondaryUrl: String?)
