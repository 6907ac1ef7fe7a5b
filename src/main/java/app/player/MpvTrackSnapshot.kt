/*
 * Groups audio and subtitle track lists into one value, compared by content.
 */
package app.player

/**
 * Both lists are star-projected, so reading a track yields only Any?.
 */
data class MpvTrackSnapshot(
    val audioTracks: List<*>,
    val subtitleTracks: List<*>,
)
