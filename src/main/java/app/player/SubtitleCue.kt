package app.player

/**
 * One subtitle cue as the player shows it: its [text], which may still hold markup tags, and the
 * [name] its card shows as a label (OptionCardContent; null: none).
 */
class SubtitleCue(@JvmField val text: String, @JvmField val name: String? = null)
