package app.player

/** Markup found in subtitle text. */
object SubtitleMarkup {
    /** One styling tag: an HTML-style tag (`<i>`, `</font>`) or a `{...}` override block. */
    @JvmField
    val tagPattern = Regex("<[^>]*>|\\{[^}]*\\}")
}
