package app.player

/**
 * The cues of an SRT or WebVTT file's [text] (the subtitle timing dialog's list, HomeBackgroundTask kind 2): each
 * block with a timing line ("-->") is one cue, its following lines joined as the cue's text; the file's [url] is
 * not read.
 */
object SubtitleParser2 {
    fun parse(text: String, url: String): List<SubtitleCue> =
        text.replace("\r\n", "\n").replace('\r', '\n').split(Regex("\n\\s*\n")).mapNotNull { block ->
            val lines = block.lines()
            val timing = lines.indexOfFirst { "-->" in it }
            if (timing < 0) null else SubtitleCue(lines.drop(timing + 1).joinToString("\n").trim())
        }
}
