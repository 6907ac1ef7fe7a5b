package app.autoplay

/**
 * A chosen stream, ready to hand to a player: a direct [url], or for a torrent without one its
 * [infoHash] (played as torrent://<hash>). An [isExternalLink] stream is a web link opened in
 * another app rather than played. [streamName] and [addonName] name the stream and its add-on to the player.
 */
data class PlaybackInfo(
    val url: String?,
    val title: String,
    val headers: Map<String, String> = emptyMap(),
    val isTorrent: Boolean = false,
    val infoHash: String? = null,
    val isExternalLink: Boolean = false,
    val streamName: String? = null,
    val addonName: String? = null,
)
