/*
 * Immutable record of one playback event, holding nullable player state and an untyped details
 * map.
 */
package app.catalog

data class PlaybackIssuePlaybackEventInput(
    val timeMs: Long,
    val elapsedMs: Long,
    val name: String,
    val playbackState: String?,
    val positionMs: Long?,
    val bufferedPositionMs: Long?,
    val details: Map<*, *>,
)
