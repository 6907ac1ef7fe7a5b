package app.player

/** One subtitle cue as the player shows it: its [text], which may still hold markup tags. */
class SubtitleCue(@JvmField val text: String)
