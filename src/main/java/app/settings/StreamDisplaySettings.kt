package app.settings

/**
 * How the stream selection screen draws its cards: whether a stream's file size and its addon's
 * logo show, where the info badges go ([infoStyle]) and how roomy each card is ([layout]).
 */
data class StreamDisplaySettings(
    val showFileSize: Boolean = true,
    val showAddonLogo: Boolean = true,
    val infoStyle: StreamInfoStyle = StreamInfoStyle.TOP,
    val layout: StreamLayout = StreamLayout.COMPACT,
)

/** Where a stream card shows its badges: above or below the stream's name. */
enum class StreamInfoStyle { TOP, BOTTOM }

/** A stream card's layout; an expanded card always shows its details row. */
enum class StreamLayout {
    COMPACT,
    EXPANDED;

    fun isExpanded(): Boolean = this == EXPANDED
}
