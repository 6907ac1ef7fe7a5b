package subtitles

/**
 * A subtitle line as app.player.PlayerSpeedSheet (kind 2) draws it. Worked out from that caller,
 * which reads only its [text]; nothing in the code builds one yet.
 */
class SubtitleLine(@JvmField val text: String)
