/*
 * Records the target, dispatch action, progress, timestamp and optional playback id of a scrobble.
 */
package app.privavia

import scrobble.DispatchMode

internal data class PrivaViaScrobbleReceipt(
    val target: PrivaViaMutationTarget,
    val action: DispatchMode,
    val progress: Float,
    val timestamp: String,
    val playbackId: Long?,
)
