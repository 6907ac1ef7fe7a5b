package display.refresh

/** An addon subtitle handed to the player with a stream (StateActionLambda): its [url], shown [label] and [lang]. */
data class SubtitleItem(
    val url: String,
    val label: String,
    val lang: String,
)
